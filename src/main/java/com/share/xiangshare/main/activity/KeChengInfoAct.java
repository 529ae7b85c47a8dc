/*
 * Shows one course: a title and image from intent extras, two fragment tabs in a pager, and a
 * video player. Its source, thumbnail, collect state, credits and look state come from an info
 * request sent on every onResume. All responses arrive in onSuccess, keyed by DataRequestType,
 * which updates the collect toggle and lookstate and starts or stops TimeThread2. That thread
 * posts to handler every 2 seconds; handler reads the player's progress bar, sends a start report
 * once progress reaches 1 and a finish report once it hits 100. The flags isgo, hasstart,
 * hasfinish, iscollet and lookstate are shared by these paths.
 */
package com.share.xiangshare.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ColletKeChengBean;
import com.share.xiangshare.bean.ComData4;
import com.share.xiangshare.bean.KeChengInfoIntroceBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.main.fragment.KeChengHuDong;
import com.share.xiangshare.main.fragment.KeChengIntorce;
import com.share.xiangshare.reqbean.ReqColletKeChengBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.ViewPagerForScrollView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class KeChengInfoAct extends BaseActivity implements HttpListener {

    /**
     * Static, so every instance sees one value; it is refreshed in onResume and must be true
     * before a collect request is sent.
     */
    public static boolean islogin=  false ;
    /**
     * Course id from the "itemid" extra; it is passed to both fragments and to every request.
     */
    String  itemid ;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.itemimg)
    ImageView itemimg;
    @BindView(R.id.itemtitle)
    TextView itemtitle;
    @BindView(R.id.tb_hq)
    XTabLayout tbHq;
    @BindView(R.id.videpager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.player_list_video)
    JCVideoPlayerStandard videoplaer;
    @BindView(R.id.jifennum)
    TextView jifennum;
    @BindView(R.id.sharebtn)
    ImageView sharebtn;
    @BindView(R.id.soucang)
    TextView soucang;
    @BindView(R.id.bofang)
    ImageView bofang;
    @BindView(R.id.soucangtag)
    ImageView soucangtag;
  /**
   * Tab labels, in the same order as the fragments added in SetTab.
   */
  private String[] titles = {"课堂介绍", "课堂互动"};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    TimeThread2 mt2;
 @Override
 public int getResID() {
        return R.layout.activity_shipininfo;
    }
    /**
     * 0 and 1 show credits as still obtainable, start polling and make back ask for confirmation;
     * 2 shows them as obtained and stops polling.
     */
    int lookstate  = 0 ;  // 是否看过
    /**
     * Credits from the latest info response, shown in the finish toast.
     */
    int  getjifen = 0 ;  //获得积分
    /**
     * Loop flag read by TimeThread2; it is cleared when progress reaches 100, when the info
     * reports state 2, and in onDestroy.
     */
    boolean isgo = true  ;
    /**
     * Guards FinishSee, so the finish report goes out at most once per screen.
     */
    boolean hasfinish = false ;
    /**
     * Guards FirstSee so the start report is sent at most once.
     */
    boolean hasstart = false ;
    /**
     * Extras are read before SetTab because the fragments are built with itemid.
     */
    @Override
    public void initView() {
        videoplaer.backButton.setVisibility(View.GONE);
        Intent intent  = getIntent() ;
        itemid = intent.getStringExtra("itemid") ;
        String name  = intent.getStringExtra("itemname") ;
        String img  = intent.getStringExtra("itemimg") ;
        System.out.println("line 课程id:"+itemid);



        GlideUtil.setImgView(this,img,itemimg);
        itemtitle.setText(name);
        SetTab();
        BaseApplication.isLogin(this) ;
    }
    @Override
    protected void onResume() {
        super.onResume();
        GetData() ;
        islogin = BaseApplication.isLogin2(this) ;

    }

    private void SetTab() {
        // Both fragments get the pager and itemid; tabs are added in titles order and then linked
        // to the pager.
        fragmentManager = getSupportFragmentManager();
        fragments.add(new KeChengIntorce(viewPager,itemid));
        fragments.add(new KeChengHuDong(viewPager,itemid));
        for (int i = 0; i < titles.length; i++) {
            tbHq.addTab(tbHq.newTab().setText(titles[i]));
        }
        viewPager.setAdapter(new FragmentPagerAdapter( fragmentManager) {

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
                // The modulo keeps the index inside titles even if more pages than titles are
                // added.
                return titles[position % titles.length];
            }
        });

        tbHq.setupWithViewPager(viewPager);
        tbHq.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));



        // Visits index 1 and then index 0, so both the tab and the pager end on the first page.
        viewPager.setCurrentItem(1);
        tbHq.getTabAt(1).select();
        viewPager.setCurrentItem(0);
        tbHq.getTabAt(0).select();

        // Each selection calls resetHeight for the new position before switching pages; SetTab
        // makes the same call for page 0 at its end.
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
        viewPager.resetHeight(0);
    }

    private void GetData() {
        HttpRequestClient client = HttpRequestClient.getInstance() ;
        // The reply is handled in onSuccess's GET_KECHENGTNTROCE branch.
        client.toSubscribe(client.getHttpRequestUtils().GetKeChenInfoIntroce(itemid),DataRequestType.GET_KECHENGTNTROCE,this);
    }
    boolean iscollet = false;
    @Override
    public void onSuccess(DataRequestType type, Object  object) {
        if (type ==  DataRequestType.ADD_COLLET){
            ColletKeChengBean colletBean = (ColletKeChengBean) object;
            if (colletBean.getCode()==0){
                // The new state comes from flipping iscollet, not from the reply: with iscollet
                // false, status 0 was sent, and success sets it true and shows the collected icon.
                if (!iscollet) {
                    iscollet = true ;
                    ToastUtils.showSafeToast(this, "收藏成功");
                    soucang.setText("已收藏");
                    soucangtag.setBackgroundResource(R.mipmap.shoucang_highlight);
                }else {
                    iscollet = false ;
                    ToastUtils.showSafeToast(this, "取消收藏成功");
                    soucang.setText("收藏");
                    soucangtag.setBackgroundResource(R.mipmap.shoucang_nor);
                }
            }
        }
        if (type== DataRequestType.FIST_SEE){
            ComData4 comData = (ComData4) object;
            comData.getCode();
        }
        if (type== DataRequestType.FINSH_SEE) {
            ComData4 comData = (ComData4) object;
            // On success lookstate becomes 2 at once and the info is fetched again; that reply
            // then runs case 2 of the switch below.
            if (comData.getCode() == 0) {
                lookstate = 2;
                videoplaer.progressBar.setVisibility(View.VISIBLE);
                GetData();
                hasfinish =  true ;
                ToastUtils.showSafeToast(this, "结束观看视频,恭喜获得积分" + getjifen);
            }
        }
                if (type== DataRequestType.GET_KECHENGTNTROCE) {
                    KeChengInfoIntroceBean data =  (KeChengInfoIntroceBean) object;
                    if (data.getCode()==0){
            // Any nonzero IsCollect counts as collected.
            iscollet = data.getData().getIsCollect()!=0;
            getjifen = data.getData().getCredits();
            if (data.getData().getIsCollect()==0){
                soucang.setText("收藏");
                soucangtag.setBackgroundResource(R.mipmap.shoucang_nor);
            }else {
                soucang.setText("已收藏");
                soucangtag.setBackgroundResource(R.mipmap.shoucang_highlight);
            }
                         lookstate = data.getData().getLookStatus();//是否观察  0
                        System.out.println("line 是否观察："+lookstate);
                     // Example: lookstate 1 with 5 credits shows the obtainable text followed by
                     // 5.
                     if (lookstate==0||lookstate==1){
                         jifennum.setText("可获取积分"+data.getData().getCredits());
                     }else {
                         jifennum.setText("已获得积分"+data.getData().getCredits());
                     }
                     System.out.println("line 视频地址"+data.getData().getCourseVideo());
                    GlideUtil.setImgView(this, data.getData().getFirstPage(), videoplaer.thumbImageView);
                    videoplaer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    videoplaer.thumbImageView.setAdjustViewBounds(true);
                    // Loads the video URL with an empty title, replacing any earlier source on
                    // each refetch.
                    videoplaer.setUp(data.getData().getCourseVideo(), 0, "");


                    // An info response with status 0 or 1 starts the polling thread unless one runs.
                    switch (lookstate){
                        case 0:
                        case 1:
                            // The null check stops a second thread from starting when onResume
                            // refetches while one is running.
                            if (mt2 == null) {
                                mt2 = new KeChengInfoAct.TimeThread2();
                                mt2.start();
                            }
                            break;
                        case 2:
                            // Already watched: polling ends at the thread's next check, and mt2 is
                            // dropped.
                            videoplaer.progressBar.setVisibility(View.VISIBLE);
                            if (mt2!=null) {
                                isgo = false;
                                mt2 = null;
                            }
                            break;
                    }
         }
        }
    }
//    视频播放开始时调用
//    传参数：courseId;课程id
    private void FirstSee() {
        System.out.println("line 调用1111");
        HttpRequestClient client = HttpRequestClient.getInstance() ;
        client.toSubscribe(client.getHttpRequestUtils().FistSee(itemid) ,DataRequestType.FIST_SEE,this);
    }

//    视频结束时调用
//    传参数：courseId;课程id
    private void FinishSee() {
        System.out.println("line 调用2222");
        HttpRequestClient client = HttpRequestClient.getInstance() ;
        // The reply is handled in the FINSH_SEE branch of onSuccess.
        client.toSubscribe(client.getHttpRequestUtils().FINISHSee(itemid) ,DataRequestType.FINSH_SEE,this);
    }

    /**
     * Failures are ignored: no message is shown and no flag changes.
     */
    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    @Override
    public void onBackPressed() {
        // If the player handles back itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground; the next onResume refetches and
        // calls setUp again.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling thread returns at its next check.
        isgo = false;
    }

    /**
     * status 0 collects and 1 cancels. itemid must be numeric, or parseInt throws
     * NumberFormatException.
     */
    private void AddSouChang(int status) {
        ReqColletKeChengBean req = new ReqColletKeChengBean() ;
        req.setCourseId(Integer.parseInt(itemid));
        req.setStatus(status);
        HttpRequestClient client = HttpRequestClient.getInstance() ;
        client.toSubscribe(client.getHttpRequestUtils().AddKeChengShouChang(req) ,DataRequestType.ADD_COLLET,this);
    }
    @OnClick({R.id.itemimg, R.id.backimg, R.id.sharebtn, R.id.soucang, R.id.soucanglay})
    public void onViewClicked(View view) {

        switch (view.getId()){


            case R.id.backimg:

                // While credits are still obtainable (state 0 or 1), leaving needs confirmation
                // through DiaExit; any other state releases the player and finishes.
                switch (lookstate){
                    case 0:
                    case 1:
                        DiaExit();
                        break;
                    default:
                        JCVideoPlayer.releaseAllVideos();
                        finish();
                        break;

                }




                break;
            case R.id.sharebtn:
                ShareDialog() ;
                break;
            case R.id.soucang:
                BaseApplication.isLogin(this) ;
                // Uses the login flag from the last onResume; status 0 collects when not yet
                // collected and 1 cancels.
                if (islogin==true) {
                    if (!iscollet) {
                        AddSouChang(0);
                    } else {
                        AddSouChang(1);
                    }
                }
                break;
        }
    }
    private void ShareDialog(){

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_com_tishi, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams =contentView.getLayoutParams();
        // The dialog is 200 px narrower than the screen; for example, a 1080 px wide screen gives
        // 880.
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        TextView title = contentView.findViewById(R.id.title) ;
        title.setText("分享");
        TextView message = contentView.findViewById(R.id.message) ;
        message.setText("是否复制分享链接");
        Button no = contentView.findViewById(R.id.no) ;
        Button yes = contentView.findViewById(R.id.yes) ;
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // Only shows the toast and closes the dialog.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showSafeToast(KeChengInfoAct.this, "分享链接已复制");
                bottomDialog.dismiss();
            }
        });

    }

    private void DiaExit(){
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_see, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams =contentView.getLayoutParams();
        // Same sizing as the share dialog: screen width minus 200 px.
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();

        TextView buttn2 = contentView.findViewById(R.id.buttn2) ;
        TextView buttn1 = contentView.findViewById(R.id.buttn1) ;

        // buttn1 releases the player and closes the screen, while buttn2 only closes the dialog
        // and keeps watching.
        buttn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JCVideoPlayer.releaseAllVideos();
                bottomDialog.dismiss();
                finish();
            }
        });
        buttn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    // 每2秒通知一次，检查播放进度
    public class TimeThread2 extends Thread {
        /**
         * Each pass checks isgo, sleeps 2 seconds and then posts what=1. If isgo is cleared during
         * the sleep, one more message still goes out. An interrupt is printed and the loop carries
         * on.
         */
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    if (isgo==true) {
                        Thread.sleep(2000);
                        Message msg = new Message();
                        msg.what = 1;
                        if (handler!=null) {
                            handler.sendMessage(msg);
                        }
                    } else {
                        return;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Built on the thread that creates the activity, so handleMessage runs there and can touch the
     * player's views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (videoplaer!=null){
                    // Hides the player's progress bar on every tick while still reading its value.
                    videoplaer.progressBar.setVisibility(View.INVISIBLE);
                    System.out.println("line 位置："+videoplaer.progressBar.getProgress());
                    // The first tick that reads 1 or more marks the start; FirstSee is sent once.
                    if (videoplaer.progressBar.getProgress()>=1 && !hasstart){
                        FirstSee();
                        hasstart = true ;
                    }
                    // At 100 the thread is told to stop and the finish report is sent once;
                    // further ticks before the thread exits do nothing more.
                    if (videoplaer.progressBar.getProgress()==100){
                        if (mt2!=null) {
                            isgo = false;
                            mt2 = null;
                        }
                        if (!hasfinish) {
                            FinishSee();
                            hasfinish = true ;
                        }
                    }
                }
            }
        }
    };
}
