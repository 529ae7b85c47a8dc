/*
 * Builds a tabbed pager from categories fetched from the server, and opens search or notices on
 * tap. Each resume sends one category request. onSuccess then clears the tab titles and pages,
 * refills both together from the first returned entry's children, and installs a fresh adapter. As
 * a result, titles and pages always match by index. lazyLoad is left empty because onResume drives
 * the loading.
 */
package com.share.xiangshare.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.adapter.FragmentTabAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.IndexCateBean;
import com.share.xiangshare.main.activity.NoticesListAct;
import com.share.xiangshare.main.activity.ShouyeSearchAct;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.SystemUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Welfare screen: one tab and one page of welfare items per child category of the first entry
 * returned for "product", under the entries to the search and the notices.
 */
public class FragmentHome extends LazyBaseFragment2 implements HttpListener {

    @BindView(R.id.tb_home)
    XTabLayout tbHome;
    @BindView(R.id.vp_home)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    List<String> catenames = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        // Sets the status bar text colour as a side effect each time the layout id is requested.
        SystemUtils.setStatusBarTextColor2(getActivity(), true);
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Categories and pages are rebuilt on every resume, as on the guide screen.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetShouYeCate("product", BaseApplication.channel), DataRequestType.GET_LUNBO, this);
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object t) {
        IndexCateBean indexCateBean = (IndexCateBean) t;
        // tbHome is null before binding and after unbind, so a late answer is dropped here. A
        // status other than 200, or an empty body, also leaves the current tabs unchanged.
        if (indexCateBean.getStatus() == HttpURLConnection.HTTP_OK && indexCateBean.getResponseBody().size() > 0 && tbHome != null) {
            catenames.clear();
            fragments.clear();
            List<IndexCateBean.ResponseBodyBean.ChildrenBean> children = indexCateBean.getResponseBody().get(0).getChildren();
            for (int i = 0; i < children.size(); i++) {
                catenames.add(children.get(i).getLabel());
                // Each page gets the shared pager, its category value as a string, and its tab
                // index i.
                fragments.add(new IndexItemFragment(viewPager, children.get(i).getValue() + "", i));
            }
            viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, catenames));
            tbHome.setupWithViewPager(viewPager);
            tbHome.setTabMode(XTabLayout.MODE_SCROLLABLE);
            tbHome.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {
    }

    @OnClick({R.id.searchlay, R.id.tv_notice})
    public void onViewClicked(View view) {
        // Only two ids are bound, so any view other than searchlay is treated as tv_notice.
        Class<?> screen = view.getId() == R.id.searchlay ? ShouyeSearchAct.class : NoticesListAct.class;
        startActivity(new Intent(getActivity(), screen));
    }
}
