/*
 * Hosts the order-list screen with four tabs: all, awaiting shipment, awaiting receipt and
 * completed. Each tab is backed by an Order_Frament_Item built from its title, and the starting
 * tab comes from the "postion" intent extra. onCreate sets the titles before initView, which calls
 * SetData to build the fragments and pager adapter and then links the XTabLayout to the ViewPager.
 * The fragment list, adapter and ViewPager are static, so getSelectFrag and DEFAULTFRAGMENT let
 * other code switch or read the page without a reference to the activity. They always refer to the
 * most recently created instance.
 */
package com.share.xiangshare.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.main.fragment.Order_Frament_Item;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.viewpager.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderListAct extends FragmentActivity {
    /**
     * The list is static, so it outlives the activity. SetData clears it before refilling, so a
     * new instance does not append to an earlier one's fragments.
     */
    private static List<Order_Frament_Item> orderFragments = new ArrayList<>();
    int from;
    private XTabLayout tabLayout;
    static FragmentPagerAdapter fragmentPagerAdapter;
    static ViewPager viewPager;
    private List<String> titles;
    private TextView toptitle;
    VpSwipeRefreshLayout swipe_refresh;

    /**
     * Set on every page change. Because it is static, it keeps the last selected page index across
     * instances.
     */
    public static int DEFAULTFRAGMENT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myorderlist_index);
        ButterKnife.bind(this);
        SystemUtils.setStatusBarTextColor(this.getWindow(), true);
        toptitle = findViewById(R.id.itemtitle);
        toptitle.setText("物流信息");
        // Defaults to 0 when the extra is absent. The value is passed to setCurrentItem and
        // getTabAt, so it must be a tab index from 0 to 3.
        from = getIntent().getIntExtra("postion", 0);
        titles = new ArrayList<String>();
        titles.clear();
        // The order of these titles sets both the tab order and the fragment SetData builds for
        // each page.
        titles = Arrays.asList("全部", "待发货", "待收货", "已完成");
        initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeColors(getResources().getColor(R.color.indextexcolor));
        swipe_refresh.setRefreshing(false);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads nothing here. After 1000 ms the runnable just turns the
                // spinner off if it is still running.
                swipe_refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh != null) {
                            if (swipe_refresh.isRefreshing()) {
                                swipe_refresh.setRefreshing(false);
                            }
                        }
                    }
                }, 1000L);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        viewPager = findViewById(R.id.videpager);
        tabLayout = findViewById(R.id.tb_hq);
        // SetData must run first so that fragmentPagerAdapter exists when it is attached to the
        // pager.
        SetData();
        viewPager.setAdapter(fragmentPagerAdapter);
        // With the limit equal to the title count (4), every page stays alive off-screen, so each
        // fragment is created once and kept while switching tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the page from the intent and selects the matching tab so the indicator agrees
        // with the page.
        viewPager.setCurrentItem(from);
        tabLayout.getTabAt(from).select();
        // Tab taps drive the pager, while pager page changes update DEFAULTFRAGMENT below.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int postion = tab.getPosition();
                viewPager.setCurrentItem(postion);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DEFAULTFRAGMENT = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void SetData() {
        orderFragments.clear();
        for (String str:titles) {
            Order_Frament_Item fragment = Order_Frament_Item.getInstance(MyOrderListAct.this, str);
            orderFragments.add(fragment);
        }
        // getItem returns the prebuilt instances rather than creating new ones, so the pager shows
        // exactly the fragments in orderFragments.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return orderFragments.get(position);
            }

            @Override
            public int getCount() {
                return orderFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A position past the title list gets no label. With four titles and four
                // fragments, every page has one.
                if (position < titles.size()) {
                    return  titles.get(position);
                }
                return null;
            }
        };
    }

    /**
     * Static entry point for jumping to a page without animation. It acts on the pager of the most
     * recent instance, so it must not be called before any MyOrderListAct has run initView.
     */
    public static void getSelectFrag(int frag) {
        viewPager.setCurrentItem(frag, false);
    }

}
