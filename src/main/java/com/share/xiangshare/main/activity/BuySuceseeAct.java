/*
 * Shows a confirmation screen after a purchase, displaying the points spent as passed in the
 * launching intent. Two controls close the screen; the success image is wired but does nothing.
 */
package com.share.xiangshare.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

public class BuySuceseeAct extends BaseActivity {


    @Override
    public void initView() {
        // Reads the jifen extra as a String; if the caller left it out, string concatenation
        // renders it as the text null.
        jifen.setText("消耗积分" + getIntent().getStringExtra("jifen"));
    }

    @Override
    public int getResID() {
        return R.layout.activity_buy_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the superclass's onCreate, so the views can be found by
        // then.
        ButterKnife.bind(this);
    }

    @BindView(R.id.suceess)
    ImageView suceess;
    @BindView(R.id.texss)
    TextView texss;
    @BindView(R.id.jifen)
    TextView jifen;

    @OnClick({R.id.suceess, R.id.gojixu, R.id.colsebtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the success image is handled but has no effect.
            case R.id.suceess:
                break;
            case R.id.gojixu:
                this.finish();
                break;
            case R.id.colsebtn:
                this.finish();
                break;
        }
    }
}
