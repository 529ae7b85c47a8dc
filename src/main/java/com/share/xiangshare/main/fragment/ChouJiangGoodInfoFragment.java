/*
 * Shows an item's HTML description, with its remote images, as the first page of a pager.
 * onCreateView reads the item id from the arguments, registers the page at index 0 and requests
 * the details together with the user id. onSuccess converts the HTML into a Spanned through
 * HtmlImageGetter. For each img tag the getter returns an empty placeholder at once and starts an
 * AsyncTask that downloads the bitmap, adds it to the placeholder as level 1, resizes it to fit
 * the screen width and re-sets the TextView's text so the new size is laid out.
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
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.bean.ChouJiangGoodInfoBean;
import com.share.xiangshare.reqbean.ReqHuoDongGoodInfoBean;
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

public class ChouJiangGoodInfoFragment extends Fragment implements HttpListener {

    private Context context;
    private View view;
    private ViewPagerForScrollView spager;
    private TextView htmltex;

    /**
     * Item id as text; onCreateView replaces it from the arguments before GetGoods reads it.
     */
    private String cousrid = "";

    public ChouJiangGoodInfoFragment(){

    }

    /**
     * cousrid goes into the arguments, which the system hands back when it recreates the fragment
     * through the empty constructor; onCreateView reads it and takes spager from its container.
     */
    public ChouJiangGoodInfoFragment(ViewPagerForScrollView spager, String cousrid){
        this.spager = spager;
        Bundle args = new Bundle();
        args.putString("cousrid", cousrid);
        setArguments(args);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choujiang_goodinfo,container,false);

        htmltex = view.findViewById(R.id.kechenginfo);
        // The cast throws ClassCastException unless the container is a ViewPagerForScrollView.
        spager = (ViewPagerForScrollView) container;
        cousrid = getArguments().getString("cousrid");

        // Index 0 for this page; the comment page registers under 1.
        spager.setObjectForPosition(view,0);


        GetGoods();

        return view;
    }

    //获取商品详情数据
    private void GetGoods(){
        ReqHuoDongGoodInfoBean req = new ReqHuoDongGoodInfoBean();
        // Integer.parseInt throws NumberFormatException if the id is null or not a decimal
        // integer.
        req.setMarketingTreasureId(Integer.parseInt(cousrid));
        req.setUserId(BaseApplication.GetSerId(getActivity()));

        HttpRequestClient instance = HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().GetHuoDongGoodInfo(req), DataRequestType.COMM_SINGLE, this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, Object dataObject) {
        if (requestType == DataRequestType.COMM_SINGLE) {
            ChouJiangGoodInfoBean bean = (ChouJiangGoodInfoBean) dataObject;
            HtmlImageGetter imgGetter = new HtmlImageGetter();
            // Html.fromHtml calls imgGetter once for each img tag while parsing, and embeds the
            // placeholders it returns in the Spanned; the real images arrive later through
            // LoadImage.
            Spanned spanned = Html.fromHtml(bean.getData().getGoodsDescDetail(), imgGetter, null);
            if (htmltex != null) {
                htmltex.setText(spanned);
            }
        }
    }

    @Override
    public void onFailure(DataRequestType requestType, String msg, int code) {

    }

    //带img标签的html设置
    class HtmlImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {

            // Level 0 holds no drawable and the bounds have zero height, so the placeholder takes
            // no vertical space until its image loads.
            LevelListDrawable drawable = new LevelListDrawable();
            drawable.addLevel(0, 0, null);
            drawable.setBounds(0, 0, PhoneUtils.getScreenWidth(getActivity()), 0);

            // The task changes this same drawable object later, and the Spanned still refers to
            // it, which is how the loaded image appears in the text.
            new  LoadImage().execute(source, drawable);
            return drawable;
        }

        /**
         * One instance loads one image; getDrawable starts a new task for each img tag.
         */
        class  LoadImage extends AsyncTask<Object, Void, Bitmap> {
            private LevelListDrawable mDrawable;

            /**
             * params are positional: index 0 is the image URL string and index 1 is its
             * placeholder drawable.
             */
            @Override
            protected Bitmap doInBackground(Object... params) {
                String source = (String) params[0];
                mDrawable = (LevelListDrawable) params[1];
                // try-with-resources closes the stream; a missing resource, a bad URL or any I/O
                // error is logged and the task returns null, leaving the placeholder empty.
                try (InputStream is = new URL(source).openStream()) {
                    return BitmapFactory.decodeStream(is);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;

            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Once the user has left the page (no activity) the image is not shown.
                if(bitmap != null && getActivity() != null){
                    // The bitmap goes in as level 1, then the bounds are resized and the level
                    // switched, so the text draws the image at its scaled size.
                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, d);
                    mDrawable = getDrawableAdapter(getActivity(), mDrawable, bitmap.getWidth(), bitmap.getHeight());
                    mDrawable.setLevel(1);
                    // Setting the same text again makes the TextView lay out once more with the
                    // placeholder's new bounds, which invalidate alone does not do.
                    if (htmltex != null) {
                        htmltex.invalidate();
                        CharSequence t = htmltex.getText();
                        htmltex.setText(t);
                    }
                }
            }

            /**
             * Changes the bounds of the drawable it is given and returns that same object, so the
             * reassignment in onPostExecute keeps the same placeholder.
             */
            public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable defaultDrawable, int width, int height) {

                // Width is screen width minus 60 px and height keeps the aspect ratio in int math,
                // e.g. a 1000x500 bitmap on a 1080 px screen gives 1020x510.
                int screenWidth = PhoneUtils.getScreenWidth(getActivity()) - 60;

                defaultDrawable.setBounds(0, 0, screenWidth, height * screenWidth / width);

                return defaultDrawable;
            }
        }


    }

}
