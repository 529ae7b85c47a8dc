/*
 * Offers three taps: back closes the screen, tv_haoyou opens MyFriendAct, and the root view starts
 * the share flow with a callback that calls loadChaPingAd. It returns true from the base class's
 * useAd hook.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

public class AppShareAct extends BaseActivity {

    @BindView(R.id.tv_haoyou)
    TextView tv_haoyou;


    @Override
    public boolean useAd() {
        return true;
    }

    @Override
    public int getResID() {
        return R.layout.activity_shareapp;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.back, R.id.tv_haoyou, R.id.root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_haoyou:
                startActivity(new Intent(AppShareAct.this, MyFriendAct.class));
                break;
            case R.id.root:
                // The callback is handed to showShare, so when it runs is up to BaseActivity.
                showShare(() -> loadChaPingAd("YOUR_AD_CODE_ID", 300, 300));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
