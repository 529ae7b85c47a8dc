/*
 * Result screen shown after a successful lottery entry. It binds its views with Butterknife and
 * ends itself when either the close text or the continue button is tapped. initView is empty, so
 * no text is filled in here; the layout's own contents are shown.
 */
package com.share.xiangshare.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

/**
 * 抽奖成功提示
 */
public class ChouJiangSuccessAct extends BaseActivity {
    @BindView(R.id.colsebtn)
    TextView colsebtn;
    @BindView(R.id.suceess)
    ImageView suceess;
    @BindView(R.id.texss)
    TextView texss;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.gojixu)
    Button gojixu;


    @Override
    public int getResID() {
        return R.layout.activity_choujiang_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, once the content view is expected to be set. Otherwise the
        // required lookups would fail.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Both ids lead to finish, so closing and continuing behave the same.
     */
    @OnClick({R.id.colsebtn, R.id.gojixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.colsebtn:
                finish();
                break;
            case R.id.gojixu:
                finish();
                break;
        }
    }
}
