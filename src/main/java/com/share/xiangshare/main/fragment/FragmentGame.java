/*
 * Shows the fragment_game layout and sets the status bar text color each time the base class asks
 * for the layout id. ShowVIP builds a centered dialog from dialog_getjifen whose single button
 * dismisses it.
 */
package com.share.xiangshare.main.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.share.xiangshare.R;
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.utils.SystemUtils;

public class FragmentGame extends LazyBaseFragment2 implements HttpListener {
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    Dialog vipDialog ;



    /**
     * The status bar change is a side effect of this getter, so it runs whenever the layout id is
     * requested.
     */
    public int getLayoutResId() {
        SystemUtils.setStatusBarTextColor2( getActivity(), true);
        return R.layout.fragment_game;

    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public void onSuccess(DataRequestType requestType, Object dataObject) {

    }

    @Override
    public void onFailure(DataRequestType requestType, String msg, int code) {

    }

    private void ShowVIP( ){
        // The dialog is created once and reused, but each call inflates a fresh content view and
        // replaces the old one.
        if (vipDialog == null) {
            vipDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_getjifen, null);
        vipDialog.setContentView(view);
        // Read after setContentView, which gives the view its layout params; right after inflation
        // with a null parent they are null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width minus 200 px, for example 880 px on a 1080 px screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels-200;
        view.setLayoutParams(layoutParams);



        Window dialogWindow = vipDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        vipDialog.show();

        // The button comes from the newly inflated view, so its dismiss listener is set again on
        // every call.
        Button surebt =  view.findViewById(R.id.surebt);

        surebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipDialog.dismiss();
            }
        });




    }

}
