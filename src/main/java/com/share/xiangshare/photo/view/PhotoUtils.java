/*
 * Builds a full-screen dialog from the dialog_bigimage layout and gives its ViewPager an adapter
 * that makes one PhotoView per url, each loaded through GlideUtil. A page-change listener keeps
 * the counter in step with the pager. The adapter, the tap listener and the page listener all read
 * the same urls list and dialog captured from the call.
 */
package com.share.xiangshare.photo.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.share.xiangshare.R;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The big-picture viewer: shows pictures full screen over the current screen, one zoomable page
 * each, starting at the tapped one, with an "n/N" counter and the text they belong to. A tap on a
 * picture closes it.
 */
public class PhotoUtils {

    /**
     * position should be a valid index into urls, because it is used both as the start page and
     * for the counter. For example, position 2 with five urls shows the third picture and "3/5".
     * With an empty list the pager has no pages, yet the counter still reads position+1 over 0.
     */
    public static void GoBigImageAndTex(Activity context, List<String> urls, String text, int position) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bigimage, null);
        dialog.setContentView(view);
        TextView index = view.findViewById(R.id.bigindex);
        TextView tex = view.findViewById(R.id.bigtext);
        tex.setText(text);
        ViewPager pager = view.findViewById(R.id.bigpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the PhotoView itself, so identity is enough to match a page
                // to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photo = new PhotoView(context);
                GlideUtil.setImgView(context, urls.get(position), photo);
                // Every page closes the same dialog, so a tap on any picture ends the whole
                // viewer.
                photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View v, float x, float y) {
                        dialog.dismiss();
                    }
                });
                // ViewPager keeps only nearby pages. A page made again later loads its url through
                // GlideUtil again.
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + urls.size());
            }
        });
        // false jumps straight to the page with no scroll animation.
        pager.setCurrentItem(position, false);
        // Set directly because the pager may report no page change for the start page. Position 0
        // is already the current item, for example, so onPageSelected never fires for it.
        index.setText((position + 1) + "/" + urls.size());
        dialog.show();
    }
}
