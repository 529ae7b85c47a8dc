/*
 * Shows the user's friends in two tabs, activated and inactivated, each a FraFriendList page, with
 * totals in two text views. The activity registers with the default EventBus in initView and
 * unregisters in onDestroy. While it is registered, each FriendBean event updates both counts on
 * the main thread. The invite button shares a fixed text through WxShareAndLoginUtils to
 * WECHAT_FRIEND.
 */
package com.share.xiangshare.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.FriendBean;
import com.share.xiangshare.main.fragment.FraFriendList;
import com.share.xiangshare.weiconfig.WxShareAndLoginUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tb)
    TabLayout tb;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_haoyou)
    TextView tv_haoyou;
    @BindView(R.id.tv_haoyou_weijihuo)
    TextView tv_haoyou_weijihuo;
    @BindView(R.id.btn_yaoqing)
    AppCompatButton btn_yaoqing;

    @Override
    public void initView() {
        // Registration must happen before a FriendBean is posted for the counts to update, and
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        btn_yaoqing.setOnClickListener(v->{
            String shareText = "快来和我一起赚钱吧！！！！！http://download.example";
            WxShareAndLoginUtils.WxTextShare(this, shareText, WxShareAndLoginUtils.WECHAT_FRIEND);
        });
        ivBack.setOnClickListener(v->finish());
        // The list order fixes the tab order: index 0 is activated and 1 is inactivated, matching
        // the titles list by position.
        List<FraFriendList> fraList= Arrays.asList(FraFriendList.newInstance("activated"),FraFriendList.newInstance("inactivated"));
        List<String> titles=Arrays.asList("已激活好友","未激活好友");
        // The pager returns the prebuilt fragments from fraList instead of creating one per
        // position.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fraList.get(position);
            }

            @Override
            public int getCount() {
                return fraList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Creates one tab per pager page, labelled by getPageTitle.
        tb.setupWithViewPager(vp);
    }



    /**
     * Runs on the main thread, so the text views can be set directly whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCount(FriendBean bean){
        // Concatenating with an empty string turns each count into its text form before it is
        // shown.
        tv_haoyou.setText(bean.getActivated()+"");
        tv_haoyou_weijihuo.setText(bean.getInactivated()+"");
    }


    @Override
    public int getResID() {
        return R.layout.act_my_friend;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
