/*
 * Shows a link-promotion detail screen. initView only sets the top title, and clicks on the two
 * back views close the screen. The bound click handler also receives getrenweu and copytex, but it
 * takes no action for them.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;

public class LingInfoAct extends BaseActivity {
    @BindView(R.id.itemnam)
    TextView itemnam;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.copytex)
    Button copytex;
    @Override
    public int getResID() {
        return R.layout.activity_linkinfo;
    }

    @Override
    public void initView() {
        toptitle.setText("链接推广详情");


    }

    /**
     * Both backimg and backlay finish the activity. The getrenweu and copytex cases match their
     * ids but do nothing.
     */
    @OnClick({R.id.backimg, R.id.backlay, R.id.getrenweu, R.id.copytex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.getrenweu:
                break;
            case R.id.copytex:
                break;
        }
    }
    /**
     * ButterKnife binds annotated fields wherever they are declared, so these fields placed after
     * the methods are bound along with the ones above.
     */
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.tag2)
    ImageView tag2;
    @BindView(R.id.itemnam2)
    TextView itemnam2;
    @BindView(R.id.isfinsih)
    TextView isfinsih;
    @BindView(R.id.getrenweu)
    TextView getrenweu;
}
