/*
 * Builds a tabbed pager of category pages: every resume requests the category tree for "raiders"
 * and the app channel, and the reply arrives in onSuccess through this fragment acting as the
 * listener. The children of the first returned category become tabs, each paired with a
 * GongLueItemFragment given the pager, the child's value as an id string and its position. SetTab
 * then links the tab strip to the pager and selects the first page.
 */
package com.share.xiangshare.main.fragment;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.adapter.FragmentTabAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.IndexCateBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.SystemUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class FragmentGongLue2 extends LazyBaseFragment2 implements HttpListener {


    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.tb_hq)
    XTabLayout tbHq;
    @BindView(R.id.videpager)
    ViewPager viewPager;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * catenames, cateids and the fragments list stay index-aligned: entry i of each describes the
     * same tab.
     */
    List<String> catenames = new ArrayList<>();
    List<String> cateids = new ArrayList<>();
    List<IndexCateBean.ResponseBodyBean.ChildrenBean> catedata = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        SystemUtils.setStatusBarTextColor2(getActivity(), true);
        return R.layout.fragment_gonglue_2;
    }

    @Override
    protected void lazyLoad() {
        fragmentManager = getActivity().getSupportFragmentManager();
    }


    private void GetCate() {
        // GET_LUNBO tags the request so onSuccess can tell this reply apart.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetShouYeCate("raiders", BaseApplication.channel), DataRequestType.GET_LUNBO, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetCate();
    }

    @Override
    public void onSuccess(DataRequestType dataRequestType, Object t) {
        if (dataRequestType == DataRequestType.GET_LUNBO) {
            IndexCateBean indexCateBean = (IndexCateBean) t;
            // Needs status 200 and at least one top-level category; otherwise the current tabs
            // stay as they are.
            if (indexCateBean.getStatus() == HttpURLConnection.HTTP_OK && indexCateBean.getResponseBody().size() > 0) {
                // Clearing first keeps repeated resumes from appending the same categories to
                // these lists again.
                catenames.clear();
                cateids.clear();
                fragments.clear();
                if (indexCateBean.getResponseBody().size() > 0) {
                    // Only the first category's children are used; for example, children labelled
                    // A with value 3 and B with value 7 give names [A, B], ids ["3", "7"] and
                    // pages at positions 0 and 1.
                    for (int i = 0; i < indexCateBean.getResponseBody().get(0).getChildren().size(); i++) {
                        catenames.add(indexCateBean.getResponseBody().get(0).getChildren().get(i).getLabel());
                        cateids.add(indexCateBean.getResponseBody().get(0).getChildren().get(i).getValue() + "");
                    }
                }
                for (int i = 0; i < catenames.size(); i++) {
                    tbHq.addTab(tbHq.newTab().setText(catenames.get(i)));
                    fragments.add(new GongLueItemFragment(viewPager, cateids.get(i) + "", i));
                }
                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, catenames));
                SetTab();
            }
        }
    }

    private void SetTab() {
        tbHq.setupWithViewPager(viewPager);
        tbHq.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // The first colour is for unselected tabs, the second for the selected one.
        tbHq.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#333333"));
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        // A first category without children gives no tab to select.
        if (tbHq.getTabAt(0) != null) tbHq.getTabAt(0).select();
        tbHq.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position equals pager index, since both come from the same ordered lists.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Failures are ignored, leaving whatever tabs the last successful reply built.
     */
    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {

    }
}
