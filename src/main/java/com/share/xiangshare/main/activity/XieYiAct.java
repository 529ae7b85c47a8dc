/*
 * Agreement screen with a checkbox and a confirm button. The checkbox listener mirrors the box's
 * state into ischeck, and confirming writes that value to preferences under the key xieyi before
 * closing. The exit text closes without writing anything, so any earlier stored value stays as it
 * was.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.data.PreferencesUtils;

/**
 * 抽奖协议界面
 */
public class XieYiAct extends BaseActivity {

    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.exite)
    TextView exite;
    @BindView(R.id.xietitle)
    TextView xietitle;
    @BindView(R.id.xiecontnex)
    TextView xiecontnex;
    @BindView(R.id.morencheck)
    CheckBox morencheck;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.xielay)
    RelativeLayout xielay;
    @BindView(R.id.surebtn)
    Button surebtn;
    /**
     * Starts false, so confirming without ever touching the checkbox stores false. It tracks only
     * changes made after the listener is set, not the checkbox's initial state from the layout.
     */
    boolean ischeck = false;

    @Override
    public int getResID() {
        return R.layout.act_choujiang_xieyi;
    }

    @Override
    public void initView() {
        morencheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ischeck = true;
                } else {
                    ischeck = false;
                }
            }
        });

    }

    @OnClick({R.id.exite, R.id.surebtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exite:
                finish();
                break;
            case R.id.surebtn:
                // Both branches write the same key, so the stored flag equals ischeck whichever
                // way the box was left.
                if (ischeck) {
                    PreferencesUtils.putBoolean(this,"xieyi",true);
                } else {
                    PreferencesUtils.putBoolean(this,"xieyi",false);
                }
                finish();
                break;
        }
    }
}
