/*
 * Test screen for ad placements and logging. Its buttons clear the log, force a crash, log author
 * strings, or look up an ad configuration keyed by the button's own label. For a configuration
 * that is found, a non-empty ad_ylh id is loaded into flAd at 300 by 300 through loadLayoutAd;
 * otherwise only the ad_csj value is written to the on-screen log. Lookups and author strings add
 * timestamped entries to tvLog.
 */
package com.share.xiangshare.main.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.utils.ComUtils;

import java.util.Calendar;
import java.util.Map;

public class MyTestAct extends BaseActivity {

    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    public static final String TAG = "MyTestAct";
    private TextView tvLog;

    @Override
    public int getResID() {
        return R.layout.act_my_test;
    }

    @Override
    public void initView() {
        // tvLog is looked up by id rather than bound by annotation, so it is usable only after
        // initView has run.
        tvLog = findViewById(R.id.tv_log);
    }

    @OnClick({R.id.btn_bqt, R.id.btn_kp, R.id.btn_clear, R.id.btn_crash, R.id.btn_zmj
            , R.id.btn_author, R.id.btn_djq})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clear) {
            tvLog.setText("");
        }
        else if (id == R.id.btn_crash) {
            // deliberate crash for testing
            int result = 6 / 0;
        }
        else if (id == R.id.btn_author) {
            // Two fixed millisecond timestamps: the result for the first is appended on screen,
            // and the result for the second goes only to logcat under TAG.
            long shownTime = 1608631027707L;
            long loggedTime = 1608685888336L;
            tvLog.append(TimeUtils.date2String(Calendar.getInstance().getTime()) +
                    "\t" + ComUtils.getAuthor(shownTime));
            Log.d(TAG, ComUtils.getAuthor(loggedTime));
        }
        else {
            // Any other listed button's label is the key passed to loadType, so changing a
            // button's text changes which configuration is looked up.
            String name = ((Button) v).getText().toString();
            Map<String, String> map = BaseApplication.mInstance.loadType(name);
            tvLog.append(TimeUtils.date2String(Calendar.getInstance().getTime()) +
                    "\t点击" + name + "\t");
            // A missing configuration is written to the log as the text null.
            if (map == null) {
                tvLog.append("null");
            }
            else {
                String ylh = map.get("ad_ylh");
                if (!TextUtils.isEmpty(ylh)) {
                    tvLog.append("优量汇" + ylh);
                    loadLayoutAd(ylh, 300, 300, flAd);
                }
                else {
                    // With no ad_ylh id, nothing is loaded into flAd; only the ad_csj entry is
                    // logged.
                    tvLog.append("穿山甲" + map.get("ad_csj"));
                }
            }
            tvLog.append("\n");
        }
    }

    /**
     * Returns true whenever the base activity asks this screen through useAd.
     */
    @Override
    public boolean useAd() {
        return true;
    }
}
