/*
 * A Dialog in the BottomDialog style that shows a caller-given view at the bottom edge across the
 * full screen width. The constructor only stores the view and the two close flags. onCreate
 * applies them, so they take effect when the dialog is first created for showing.
 */
package com.share.xiangshare.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.share.xiangshare.R;

/**
 * A dialog showing a view across the bottom of the screen.
 */
public class ButtomDialogView extends Dialog {

    private final View view;
    private final boolean isCancelable;
    private final boolean isBackCancelable;

    /**
     * isCancelable: a tap outside closes it; isBackCancelable: the back key closes it.
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable, boolean isBackCancelable) {
        super(context, R.style.BottomDialog);
        this.view = view;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // Dialog's setCancelable governs the back key and setCanceledOnTouchOutside governs taps
        // outside, hence the back flag goes first and the outside flag second.
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Widens the window attributes to the full width and writes them back; setGravity above
        // keeps the window at the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
