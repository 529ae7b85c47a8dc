/*
 * Profile screen with a fixed title whose back icon and back bar both close the activity; its
 * views are injected with ButterKnife in onCreate.
 */
package com.share.xiangshare.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

/**
 * 用户信息展示界面
 */
public class UserInfoAct extends BaseActivity {


    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.useLogo)
    ImageView useLogo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.mycode)
    TextView mycode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; if any required id is missing from the current view
        // hierarchy, the binding throws.
        ButterKnife.bind(this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        // toptitle is used here, so initView relies on the fields having already been bound.
        toptitle.setText("个人中心");
        SetData();
    }

    private void SetData() {

    }

    @OnClick({R.id.backimg, R.id.backlay})
    public void onViewClicked(View view) {
        // Both ids lead to the same finish call; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
        }
    }
}
