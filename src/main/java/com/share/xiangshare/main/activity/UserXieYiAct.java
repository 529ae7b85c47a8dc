/*
 * Shows one of two fixed text screens, chosen by the launching Intent, with a back control that
 * closes it.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

/**
 * 用户协议 / 隐私政策：extra "type" 为 "1" 时是用户协议，"2" 时是隐私政策
 */
public class UserXieYiAct extends BaseActivity {

    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.wenben)
    TextView wenben;
    @BindView(R.id.itemtitle)
    TextView itemtitle;

    @Override
    public int getResID() {
        return R.layout.act_user_xieyi;
    }

    @Override
    public void initView() {
        // Any other type, including a missing extra, falls through to the user agreement.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            toptitle.setText("隐私政策");
            itemtitle.setText("隐私政策");
            wenben.setText(R.string.xieyi_yinsi);
        } else {
            toptitle.setText("用户协议");
            itemtitle.setText("用户协议");
            wenben.setText(R.string.xieyi_user);
        }
    }

    /**
     * Only backlay is bound, so the handler finishes without checking the id.
     */
    @OnClick({R.id.backlay})
    public void onViewClicked(View view) {
        finish();
    }
}
