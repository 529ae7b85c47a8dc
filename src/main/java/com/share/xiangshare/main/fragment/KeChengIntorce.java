/*
 * Shows a course's HTML description in a text view that forms one page of a
 * ViewPagerForScrollView. onCreateView inflates the page, registers it with the pager and calls
 * GetData, which sends the course id through the shared HttpRequestClient with this fragment as
 * listener. onSuccess turns the returned description into styled text with Html.fromHtml. For
 * every img tag, HtmlImageGetter hands back an empty LevelListDrawable at once while a LoadImage
 * task downloads the bitmap off the main thread. When a bitmap arrives it becomes level 1 of that
 * drawable, is scaled to the screen width, and the text is set again so the view makes room for
 * it.
 */
package com.share.xiangshare.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.KeChengInfoIntroceBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.PhoneUtils;
import com.share.xiangshare.view.ViewPagerForScrollView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 课程简介
 */
public class KeChengIntorce extends Fragment implements HttpListener {

    private View view;
    private Context context;
    private TextView htmltex;
    /**
     * Empty until onCreateView copies the id out of the arguments; GetData sends whatever value it
     * holds then.
     */
    private String cousrid = "";
    /**
     * Overwritten from the container in onCreateView, so the constructor's value is only held
     * until the view is created.
     */
    private ViewPagerForScrollView spager;

    public KeChengIntorce() {
    }

    /**
     * The course id goes into the arguments, which the system hands back when it recreates the
     * fragment through the no-argument constructor; onCreateView reads it for GetData and takes
     * spager from its container.
     */
    public KeChengIntorce(ViewPagerForScrollView spager, String cousrid) {
        this.spager = spager;
        Bundle args = new Bundle();
        args.putString("cousrid", cousrid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.frgment_kechengintorce, container, false);
        htmltex = view.findViewById(R.id.htmltex);
        // Assumes the fragment is hosted directly in a ViewPagerForScrollView; any other container
        // makes this cast throw ClassCastException.
        spager = (ViewPagerForScrollView) container;
        cousrid = getArguments().getString("cousrid");
        // Registers this view with the pager as page 0.
        spager.setObjectForPosition(view, 0);
        // The request is only started here; its reply reaches onSuccess later, after htmltex has
        // been assigned.
        GetData();
        return view;
    }

    private void GetData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("courseId", cousrid + "");
        HttpRequestClient instance = HttpRequestClient.getInstance();
        // The request takes cousrid directly. The GET_KECHENGTNTROCE tag given to toSubscribe is
        // what onSuccess checks to recognise the reply.
        Observable flow = instance.getHttpRequestUtils().GetKeChenInfoIntroce(cousrid);
        instance.toSubscribe(flow, DataRequestType.GET_KECHENGTNTROCE, this);
    }

    @Override
    public void onSuccess(DataRequestType request, Object object) {
        if (request == DataRequestType.GET_KECHENGTNTROCE) {
            KeChengInfoIntroceBean bean = (KeChengInfoIntroceBean) object;
            // A code of 0 marks success; any other code leaves the text view as it was.
            if (bean.getCode() == 0) {

                String source = bean.getData().getDescDetail();
                HtmlImageGetter htmlImageGetter = new HtmlImageGetter();
                // fromHtml calls getDrawable once for each img tag before it returns, so every
                // image span holds a placeholder drawable. The null tag handler leaves unknown
                // tags to the default handling.
                Spanned spanned = Html.fromHtml(source, htmlImageGetter, null);
                if (htmltex != null) {
                    htmltex.setText(spanned);
                }
            }

        }

    }

    /**
     * Errors are dropped, so the page keeps whatever text the layout gave it.
     */
    @Override
    public void onFailure(DataRequestType request, String error, int code) {

    }

    /**
     * Reads getActivity and htmltex from the enclosing fragment, so each download can update the
     * fragment's text once it finishes.
     */
    class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // 先返回占位图，图片下载完成后再切换到第1层
            LevelListDrawable d = new LevelListDrawable();
            // Level 0 holds no drawable, so the image draws nothing until its download finishes.
            d.addLevel(0, 0, null);
            // Full screen width and zero height take up no vertical space. On a 1080-pixel-wide
            // screen the bounds are 0, 0, 1080, 0.
            d.setBounds(0, 0, PhoneUtils.getScreenWidth(getActivity()), 0);
            // The task receives the drawable that fromHtml embeds in the Spanned. It changes that
            // same object later, and this is what lets the image appear without parsing the HTML
            // again.
            new LoadImage().execute(source, d);
            return d;
        }

        class LoadImage extends AsyncTask<Object, Void, Bitmap> {

            /**
             * Set in doInBackground and read in onPostExecute. AsyncTask runs these two in that
             * order.
             */
            private LevelListDrawable mDrawable;

            @Override
            protected Bitmap doInBackground(Object... params) {
                String source = (String) params[0];
                mDrawable = (LevelListDrawable) params[1];

                // The blocking network read can run here because doInBackground is off the main
                // thread. try-with-resources closes the stream on every path.
                try (InputStream is = new URL(source).openStream()) {
                    // decodeStream returns null when the bytes cannot be decoded, and
                    // onPostExecute treats that the same as a failed download.
                    return BitmapFactory.decodeStream(is);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Every caught exception ends here, so the placeholder stays at level 0.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Once the user has left the page (no activity) the image is not shown.
                if (bitmap != null && getActivity() != null) {
                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    // The range 1 to 1 means that only setLevel(1) selects the bitmap.
                    mDrawable.addLevel(1, 1, d);
                    // getDrawableAdapter returns the same object, so mDrawable still points at the
                    // drawable inside the Spanned.
                    mDrawable = getDrawableAdapter(getActivity(), mDrawable, bitmap.getWidth(), bitmap.getHeight());
                    mDrawable.setLevel(1);

                    if (htmltex != null) {
                        htmltex.invalidate();
                        CharSequence t = htmltex.getText();
                        // Setting the same text again forces a new layout so the span uses its new
                        // bounds. invalidate on its own only redraws with the old line heights.
                        htmltex.setText(t);
                    }
                }
            }

            /**
             * Keeps the bitmap's aspect ratio at the screen width minus 60 pixels, using integer
             * division. A 1080-pixel screen and a 400x300 bitmap give w = 1020 and h =
             * 1020*300/400 = 765.
             */
            public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable drawable, int width, int height) {
                int w = PhoneUtils.getScreenWidth(getActivity()) - 60;
                int h = w * height / width;
                drawable.setBounds(0, 0, w, h);
                return drawable;
            }

        }


    }
}
