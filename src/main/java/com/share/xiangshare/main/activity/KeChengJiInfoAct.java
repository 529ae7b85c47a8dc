/*
 * Shows the detail screen for a course collection. It reads the collection and teacher data from
 * the launching intent, fills the header views, builds a three-tab pager, and asks the server for
 * teacher info, whose title appears when onSuccess runs. The tab strip and the pager share the
 * titles array and the fragments list, and their positions must line up. Clicks bound through
 * onViewClicked close the screen, open a share prompt, or open the teacher detail screen with the
 * stored teacher extras.
 */
package com.share.xiangshare.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.TeachInfoBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.main.fragment.KeChengJiDaKaFragment;
import com.share.xiangshare.main.fragment.KeChengJiFragment;
import com.share.xiangshare.main.fragment.KeChengJiJiangDaFragment;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程集详情
 */
public class KeChengJiInfoAct extends BaseActivity implements HttpListener {

    @BindView(R.id.tb_hq)
    XTabLayout tbHq;
    @BindView(R.id.videpager)
    ViewPagerForScrollView viewPager;
    /**
     * The default "0" is replaced in initView by the intent extra, which is null when the launcher
     * did not supply "itemid".
     */
    String itemid = "0";
    @BindView(R.id.chengkeimg)
    ImageView chengkeimg;
    @BindView(R.id.itemname)
    TextView itemnametex;
    @BindView(R.id.needjifen)
    TextView needjifen;
    @BindView(R.id.shizi)
    TextView shizi;
    @BindView(R.id.teachimg)
    ImageView teachimg;
    @BindView(R.id.teachname)
    TextView teachname;
    @BindView(R.id.teachinfo)
    TextView teachinfo;
    @BindView(R.id.rightAgetex)
    TextView rightAgetex;//适合年龄
    /**
     * These teacher values from the intent are kept as fields so the goteachinfo click can pass
     * them on, and so the teacher request can use teacherId.
     */
    String teacherId;
    String teachnamestr;
    String teacherHeadImgUrl;

    /**
     * The order must match the fragments added in SetTab, because getPageTitle reads titles by
     * pager position.
     */
    private String[] titles = {"课程列表", "课堂打卡", "名师讲答"};
    /**
     * SetTab fills this list, and each call appends three more fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    @Override
    public int getResID() {
        return R.layout.act_kechengjiinfo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        itemid = intent.getStringExtra("itemid");
        String itemname = intent.getStringExtra("itemname");
        String itemimg = intent.getStringExtra("itemimg");
        String rightAge = intent.getStringExtra("rightAge");
        teachnamestr = intent.getStringExtra("teachnamestr");
        teacherId = intent.getStringExtra("teacherId");
        teacherHeadImgUrl = intent.getStringExtra("teacherHeadImgUrl");
        GlideUtil.setPicture(this, chengkeimg, itemimg, 20, 0);
        GlideUtil.setPicture(this, teachimg, teacherHeadImgUrl, 20, 0);
        System.out.println("line 课程集id:" + itemid);
        itemnametex.setText(itemname);
        rightAgetex.setText(rightAge);
        teachname.setText(teachnamestr);
        // SetTab must run after itemid is read, since each fragment receives itemid in its
        // constructor.
        SetTab();
        GetTeachData();
    }

    //分类
    private void SetTab() {
        //碎片管理器
        fragmentManager = getSupportFragmentManager();
        // List order sets tab order. Each fragment gets the pager and the collection id.
        fragments.add(new KeChengJiFragment(viewPager,itemid));//课程列表
        fragments.add(new KeChengJiDaKaFragment(viewPager,itemid));//课堂打卡
        fragments.add(new KeChengJiJiangDaFragment(viewPager,itemid));//名师讲答
        for (int i = 0; i < titles.length; i++) {
            tbHq.addTab(tbHq.newTab().setText(titles[i]));
        }
        //给viewpager设置adapter
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside titles. With three fragments and three titles,
                // position 2 maps to titles[2].
                return titles[position % titles.length];
            }
        });
        //绑定到ViewPager
        tbHq.setupWithViewPager(viewPager);
        //设置Tab文字颜色
        tbHq.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        // Starts on the first page and marks its tab selected so the strip and the pager agree at
        // launch.
        viewPager.setCurrentItem(0);
        tbHq.getTabAt(0).select();//设置当前tab页
        // When a tab is picked, the pager's resetHeight is called with the new position before the
        // pager moves there.
        tbHq.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.resetHeight(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Applies the same height reset for page 0 that a tab selection would, because the
        // listener does not fire for the initial selection.
        viewPager.resetHeight(0);
    }

    /**
     * The reply arrives through this activity's HttpListener callbacks, tagged COMM_SINGLE.
     */
    private void GetTeachData() {
        HttpRequestClient.getInstance().toSubscribe(
                HttpRequestClient.getInstance().getHttpRequestUtils().GetTeachInfo(teacherId), DataRequestType.COMM_SINGLE, this);
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        // Only COMM_SINGLE replies are handled, and the cast assumes the data for that type is a
        // TeachInfoBean.
        if (dataRequestType == DataRequestType.COMM_SINGLE) {
            TeachInfoBean infoBean = (TeachInfoBean) data;
            teachinfo.setText(infoBean.getData().getTitle());
        }
    }

    /**
     * Failures are ignored, so teachinfo keeps whatever text the layout gave it.
     */
    @Override
    public void onFailure(DataRequestType dataRequestType, String message, int code) {

    }


    @OnClick({R.id.back, R.id.teachimg, R.id.goteachinfo, R.id.sharbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.sharbtn:
                ShareDialog();
                break;
            case R.id.goteachinfo://教师详情
                Intent intent = new Intent();
                // Prefixing "" makes each extra a non-null String; a missing value arrives as the
                // text "null".
                intent.putExtra("teachname", "" + teachnamestr);
                intent.putExtra("teacherId", "" + teacherId);
                intent.putExtra("teacherHeadImgUrl", "" + teacherHeadImgUrl);
                intent.setClass(KeChengJiInfoAct.this, TeachInfoAct.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * 分享
     */
    private void ShareDialog() {
        // The dialog uses the BottomDialog style, but its window is centred below.
        final Dialog bottomDialog = new Dialog(KeChengJiInfoAct.this,
                R.style.BottomDialog);
        View contentView = LayoutInflater.from(KeChengJiInfoAct.this).inflate(
                R.layout.dialog_com_tishi, null);
        bottomDialog.setContentView(contentView);
        // The content view was inflated with no parent, so it only has layout params once
        // setContentView has attached it; this read must come after that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is the screen width minus 200 pixels; on a 1080-pixel-wide screen the dialog
        // is 880 pixels wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        TextView title = contentView.findViewById(R.id.title);
        title.setText("分享");
        TextView message = contentView.findViewById(R.id.message);
        message.setText("是否复制分享链接");
        Button no = contentView.findViewById(R.id.no);
        Button yes = contentView.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ToastUtils.showSafeToast(KeChengJiInfoAct.this, "分享链接已复制");
                bottomDialog.dismiss();
            }
        });
    }
}
