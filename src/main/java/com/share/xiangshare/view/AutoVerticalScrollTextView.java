/*
 * A TextSwitcher that cycles through a copied list of strings. startAutoScroll shows index 0
 * without animation and posts mNext on the view's own handler; mNext then advances the index,
 * animates the swap and reposts itself. Each post reads mStillTime and mAnimTime when it is made,
 * so timing changes apply from the next step. The posted runnable is the only running state, and
 * it is removed on restart and on detach.
 */
package com.share.xiangshare.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: shows each text of its list for the still time, then rolls it up and out while
 * the next one rolls in from below, looping over the list.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Own copy of the texts, filled by setList; later changes to the caller's list have no effect
     * here.
     */
    private final List<String> mList = new ArrayList<>();
    /**
     * Index of the text on screen, wrapping to 0 after the last.
     */
    private int mIndex;
    /**
     * Milliseconds a text stays still before it rolls.
     */
    private long mStillTime = 3000;
    /**
     * Milliseconds each roll takes; also the duration built into both animations.
     */
    private long mAnimTime = 800;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // An emptied list stops the loop: this returns without reposting, and only
            // startAutoScroll posts again.
            if (mList.isEmpty()) {
                return;
            }
            // Wraps around, so with three texts the order is 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mList.size();
            setText(mList.get(mIndex));
            // The delay counts from the start of the roll, so it adds the animation time: 3000 +
            // 800 = 3800 ms by default.
            postDelayed(this, mStillTime + mAnimTime);
        }
    };

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory makes the switcher's two child views through makeView; setAnimTime with the
        // default then builds the first in and out animations.
        setFactory(this);
        setAnimTime(mAnimTime);
    }

    @Override
    public View makeView() {
        // Each switcher child is a single line cut with an ellipsis at the end, filling the
        // switcher.
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(0xFF333333);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /**
     * Rebuilds both animations, because they carry their duration; changing mAnimTime alone would
     * leave the old rolls.
     */
    public void setAnimTime(long time) {
        mAnimTime = time;
        // In starts one own height below and ends in place (1 to 0); out moves one height up (0 to
        // -1).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Shows the first text and rolls on from there; calling it again restarts from the first. */
    public void startAutoScroll() {
        // Removes any pending step first, so repeated calls never run two loops at once.
        removeCallbacks(mNext);
        if (mList.isEmpty()) {
            return;
        }
        mIndex = 0;
        // setCurrentText changes the text without animation, unlike setText in mNext.
        setCurrentText(mList.get(0));
        // The first step waits only the still time, since no roll comes before it.
        postDelayed(mNext, mStillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no step runs on a detached view; nothing restarts it on reattach.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(mAnimTime);
        return animation;
    }
}
