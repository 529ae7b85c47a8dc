/*
 * Reusable confirm/cancel dialog whose title, message and button texts are stored by setters and
 * copied into the views only when onCreate runs. Callers set text and listeners first, then show
 * the dialog; onCreate inflates the layout, finds the views, applies any non-null stored strings
 * and attaches click handlers. Each button forwards to its listener if one is set and does nothing
 * else. Dismissing is left to the listener.
 */
package com.share.xiangshare.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.share.xiangshare.R;

/**
 * 通用提示
 */
public class ComTiShiDialog extends Dialog {
    //标题、内容、确定文本和取消文本的显示内容
    private String titleStr, messageStr, yesStr, noStr;
    //内容区域
    private TextView message;
    //标题
    private TextView titleTV;
    //确定和取消按钮
    private Button yes, no;
    /**
     * Both listeners are read at click time, so replacing them after the dialog is shown still
     * takes effect.
     */
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;


    /**
     * 设置取消按钮的显示内容和监听
     *
     * @param str
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null str keeps the earlier text, or the layout's own text if none was set. The
        // listener is replaced either way, even with null.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     *
     * @param str
     * @param onYesOnclickListener
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // Same rule as the cancel setter: null text leaves the label alone, and the listener is
        // always overwritten.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * The theme id is passed straight to Dialog and controls the window's look.
     */
    public ComTiShiDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the view lookups below, which search this layout.
        setContentView(R.layout.dialog_com_tishi);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);

        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTV = findViewById(R.id.title);
        message = findViewById(R.id.message);
    }

    /**
     * Runs once, in onCreate. Strings set after the dialog is first created do not reach the
     * views.
     */
    private void initData() {
        //如果用户自定了title和message
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        if (messageStr != null) {
            message.setText(messageStr);
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * Neither handler dismisses the dialog. A listener must call dismiss itself or the dialog
     * stays open.
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 从外界Activity为Dialog设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Only stores the text for initData. Because the parameter is a String, this overload is
        // the one chosen, and the window title is not set.
        this.titleStr = title;
    }

    /**
     * 从外界Activity为Dialog设置dialog的message
     *
     * @param message
     */
    public void setMessage(String message) {
        // Stored only, and applied when onCreate runs.
        this.messageStr = message;
    }

    /**
     * 设置确定按钮的回调
     */
    public interface onYesOnclickListener {
        /**
         * Called on a tap of the confirm button when a listener is set.
         */
        public void onYesOnclick();
    }

    /**
     * 设置取消按钮的回调
     */
    public interface onNoOnclickListener {
        /**
         * Called on a tap of the cancel button when a listener is set.
         */
        public void onNoClick();
    }
}
