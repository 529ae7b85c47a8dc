/*
 * Shows a course's punch-in record as page 1 of a ViewPagerForScrollView and lets the user punch
 * in for today. GetData fetches the course info for the current user. Its reply fills a
 * seven-column grid with one numbered cell per punch day and tells whether today is already
 * punched. A button click calls DaKa unless isdakatoday is 1. A successful punch refetches the
 * info, shows a success dialog and marks today as done. Both requests report to the same
 * onSuccess, which tells them apart by their DataRequestType tag.
 */
package com.share.xiangshare.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.KeChengJiDaKaListAdapter;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.bean.DaKaBean;
import com.share.xiangshare.bean.KeChengJiInfoBean;
import com.share.xiangshare.reqbean.ReqDaKaBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 课程详情页面
 */
public class KeChengJiDaKaFragment extends Fragment implements HttpListener {
    private View view;
    private MaxRecyclerView listview;
    private Context context;
    private String cousrid = "";
    private ViewPagerForScrollView spager;
    /**
     * A new dialog is built on each successful punch. Its sure button dismisses whichever dialog
     * this field holds at the time of the click.
     */
    Dialog dakaDialog;
    private Button dakabtn;
    /**
     * 1 once today is punched, taken from the server's isPunch flag or set after a DaKa reply
     * whose data is 1. It starts at 0, so the first click always sends a request.
     */
    int isdakatoday = 0;
    KeChengJiDaKaListAdapter kechengadapter;
    /**
     * Cell labels 1 to punchDays, rebuilt on each info reply. For example, punchDays 3 gives "1",
     * "2", "3".
     */
    List<String> days = new ArrayList<>();
    /**
     * The server's day count, passed to the adapter along with the labels.
     */
    int hasdaka = 0;

    public KeChengJiDaKaFragment() {
    }

    /**
     * The course id goes into the arguments, which the system hands back when it recreates the
     * fragment through the no-argument constructor; onCreateView reads it for GetData and DaKa and
     * takes spager from its container.
     */
    public KeChengJiDaKaFragment(ViewPagerForScrollView spager,String cousrid) {
        this.spager = spager;
        Bundle args = new Bundle();
        args.putString("cousrid", cousrid);
        setArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kechengji_dakajilu, container, false);
        listview = view.findViewById(R.id.listview);
        dakabtn = view.findViewById(R.id.dakabtn);
        spager = (ViewPagerForScrollView) container;
        cousrid = getArguments().getString("cousrid");
        dakabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.isLogin(getActivity());
                // isdakatoday == 1 means today's punch is recorded, either from the server flag or
                // from a successful DaKa. Only then is the request skipped.
                if (isdakatoday != 1) {
                    DaKa();
                } else {
                    ToastUtils.showSafeToast(getActivity(), "今日已打卡");
                }
            }
        });
        // Registers this view with the pager as page 1.
        spager.setObjectForPosition(view, 1);
        GetData();

        return view;
    }

    private void GetData() {
        Map<String, String> params = new HashMap<String, String>();
        HttpRequestClient instance = HttpRequestClient.getInstance();
        // The current user's id is sent together with the course id.
        int userid = BaseApplication.GetSerId(getActivity());
        Observable flow = instance.getHttpRequestUtils().GetKeChengJiInfo(cousrid,userid);
        // KeChengIntorce and KeChengJiFragment use this same tag. Here onSuccess reads the reply
        // as a KeChengJiInfoBean.
        instance.toSubscribe(flow, DataRequestType.GET_KECHENGTNTROCE, this);

    }
    private void DaKa() {
        ReqDaKaBean reqDaKaBean=new ReqDaKaBean();
        // cousrid must be a decimal integer, else NumberFormatException is thrown here.
        reqDaKaBean.setCourseSetId(Integer.parseInt(cousrid));
        // The punch is sent with an empty image URL.
        reqDaKaBean.setImgUrl("");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        Observable flow = instance.getHttpRequestUtils().DaKa(reqDaKaBean);
        // The DaKA tag sends the reply to the punch branch of onSuccess.
        instance.toSubscribe(flow, DataRequestType.DaKA, this);

    }

    @Override
    public void onSuccess(DataRequestType request, Object object) {
        if (request == DataRequestType.DaKA) {
            DaKaBean bean = (DaKaBean) object;
            if (bean.getCode() == 0) {
                // On code 0 the info is fetched again, so the grid and the isPunch flag are
                // refreshed when that second reply arrives.
                GetData();
                if(bean.getData()==1){//1表示打卡成功
                    // A data value other than 1 leaves the flag, the button and the dialog
                    // untouched.
                    DialogDaKaSuccess();
                    isdakatoday=1;
                    dakabtn.setText("今日已打卡");
                }

            }


        }

        if (request == DataRequestType.GET_KECHENGTNTROCE) {
            KeChengJiInfoBean bean = (KeChengJiInfoBean) object;
            // The list is cleared before the code is checked, so a reply with a non-zero code
            // leaves it empty.
            days.clear();
            if (bean.getCode() == 0) {
                // getPunchDays is read again on each pass; a value of 0 or less adds no labels.
                for (int i=0;i<bean.getData().getPunchDays();i++){
                    days.add(""+(i+1));
                }
                hasdaka=bean.getData().getDays();
                // Overwrites any value that DaKa set with the server's flag.
                isdakatoday=bean.getData().getIsPunch();
                if(isdakatoday==1){
                    dakabtn.setText("今日已打卡");
                    // Only the server flag disables the button. A successful DaKa changes the text
                    // but leaves it clickable, relying on isdakatoday to block repeats.
                    dakabtn.setClickable(false);
                }

                // Each reply builds a new adapter instead of updating the old one.
                kechengadapter = new KeChengJiDaKaListAdapter(getActivity(), days,hasdaka);
                // 创建一个每行7列的网格布局管理器
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
                if(listview!=null){
                    listview.setLayoutManager(layoutManager);
                    listview.setAdapter(kechengadapter);
                    kechengadapter.setLinster(new KeChengJiDaKaListAdapter.ItemOnClickLinster() {
                        @Override
                        public void textItemOnClick(View view, int position) {

                        }
                    });
                }

            }

        }

    }

    /**
     * Shows a centred dialog 200 pixels narrower than the screen, so a 1080-pixel screen gives a
     * dialog 880 pixels wide.
     */
    private void DialogDaKaSuccess() {
        if (dakaDialog != null) {
            dakaDialog = null;
        }
        dakaDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_daka_success, null);
        dakaDialog.setContentView(contentView);
        // The inflated view was given no parent, so it gets layout params only after
        // setContentView has attached it. Reading them earlier would return null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels - 200;
        contentView.setLayoutParams(layoutParams);
        dakaDialog.getWindow().setGravity(Gravity.CENTER);
        dakaDialog.show();
        Button surebtn = contentView.findViewById(R.id.surebtn);
        surebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dakaDialog != null) {
                    dakaDialog.dismiss();
                }

            }
        });
    }

    /**
     * Errors from either request are dropped, so a failed punch leaves isdakatoday and the button
     * text as they were.
     */
    @Override
    public void onFailure(DataRequestType request, String error, int code) {

    }

}
