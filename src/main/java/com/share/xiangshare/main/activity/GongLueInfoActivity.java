/*
 * Shows one item's detail in a WebView. initView reads the item id and title from the launching
 * Intent, sets the title and starts the GongLueInfo request, with this activity as the listener
 * under request type COMM_TWO. onSuccess passes a status-200 response to setWeb, which configures
 * the WebView. setWeb then renders the returned content either as an HTML fragment or as an
 * address or search text. Any other status or a request failure shows a toast and closes the
 * screen. The two client objects drive the progress bar, and the back key steps through WebView
 * history before the default handling.
 */
package com.share.xiangshare.main.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.GongLueInfoBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GongLueInfoActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.weblay)
    RelativeLayout weblay;
    @BindView(R.id.infoimg)
    ImageView infoimg;
    @BindView(R.id.contenxt)
    TextView contenxt;
    @BindView(R.id.nolinklay)
    ScrollView nolinklay;
    @BindView(R.id.comwebviw)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Filled from the launching Intent in initView; itemid must be set before GetInfo runs because
     * it is the request parameter, while contenttype is only logged and the rendering choice comes
     * from the response body instead.
     */
    String itemid;
    String tolink;
    String contenttype;

    @Override
    public int getResID() {
        return R.layout.act_gonglueinfo;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        tolink = intent.getStringExtra("linkurl");
        String title = intent.getStringExtra("title");
        itemid = intent.getStringExtra("itemid");
        contenttype = intent.getStringExtra("contenttype");
        System.out.println("line 内容类型c" + "itemid：" + itemid);
        System.out.println("line 内容类型c" + "contenttype：" + contenttype);

        toptitle.setText(title);
        // The web container is shown and the no-link scroll view hidden up front; nothing in this
        // class switches them back.
        weblay.setVisibility(View.VISIBLE);
        nolinklay.setVisibility(View.GONE);

        // Starts the asynchronous load; the result arrives later in onSuccess or onFailure.
        GetInfo();
    }

    private void GetInfo() {
        // Sends the item id with the application's channel and tags the call COMM_TWO, which is
        // how onSuccess recognizes the reply.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GongLueInfo(itemid, BaseApplication.channel), DataRequestType.COMM_TWO, this);
    }


    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        // Only COMM_TWO replies are handled and anything else is ignored; the cast relies on the
        // client delivering a GongLueInfoBean for that type.
        if (dataRequestType == DataRequestType.COMM_TWO) {
            GongLueInfoBean gongLueInfoBean = (GongLueInfoBean) data;
            if (gongLueInfoBean.getStatus() == 200) {
                setWeb(gongLueInfoBean);

            } else {
                // A non-200 status shows the server's message and closes the screen instead of
                // leaving an empty page.
                ToastUtils.showShort(gongLueInfoBean.getMessage());
                finish();
            }


        }


    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int errorCode) {
        // A network or parsing failure ends the same way as a non-200 status: a short toast, then
        // finish.
        ToastUtils.showShort("加载出错");
        finish();
    }

    private void setWeb(GongLueInfoBean gongLueInfoBean) {
        // Settings and clients are applied before any load so the first page already runs with
        // JavaScript and DOM storage.
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持HTML5 localStorage
        settings.setDomStorageEnabled(true);
        //页面缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setSupportZoom(true);
        //支持webview显示放大、缩小按钮
        settings.setBuiltInZoomControls(true);

        //设置WebChromeClient
        webView.setWebChromeClient(webChromeClient);
        //设置WebViewClient
        webView.setWebViewClient(webViewClient);


        // Nothing is loaded when the body is missing or its content is null or empty, so the
        // WebView then stays blank.
        if (gongLueInfoBean.getResponseBody() != null) {
            if (!TextUtils.isEmpty(gongLueInfoBean.getResponseBody().getContent())) {

                int contentType = gongLueInfoBean.getResponseBody().getContentType();
                String content = gongLueInfoBean.getResponseBody().getContent();
                // A contentType of 1 marks an HTML fragment, wrapped by getHtmlData and loaded
                // with no base URL; any other value is normalized by converKeywordLoadOrSearch and
                // loaded as a URL.
                if (contentType == 1) {
                    //加载HTML内容
                    webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);

                } else {
                    webView.loadUrl(converKeywordLoadOrSearch(content));
                }


            }

        }

    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shows the page's alert text in a native dialog and confirms the JsResult at once, so
            // the page's script resumes without waiting for the button; returning true suppresses
            // the default dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (progressBar1 != null) {
                progressBar1.setProgress(newProgress);
                // Hides the bar at 99 or 100; onPageFinished hides it as well.
                if (newProgress > 98) {
                    progressBar1.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Wraps a body fragment in a minimal page with a device-width viewport, user scaling off,
     * images scaled to full width with proportional height, and all margins reset; for example
     * "<p>a</p>" becomes "<html><head>…</head><body><p>a</p></body></html>", and topjs adds
     * nothing because it is empty.
     */
    private String getHtmlData(String bodyHTML) {

        String topjs = "";

        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" + topjs + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Shows the bar again at each page start, since onProgressChanged and onPageFinished
            // hide it.
            if (progressBar1 != null) {
                progressBar1.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // Only that exact URL is intercepted: a long toast appears and returning true keeps
            // the WebView from loading it, while every other URL gets the default handling.
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(GongLueInfoActivity.this, "访问出错啦", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (progressBar1 != null) {
                progressBar1.setVisibility(View.GONE);
            }

        }

        // A certificate error cancels the load instead of proceeding.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    };

    /**
     * Loads the request's URL into the given view and returns true to claim the navigation; on API
     * 21 and above it takes the URL from the request's Uri.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.loadUrl(request.getUrl().toString());
        } else {
            view.loadUrl(request.toString());
        }
        return true;
    }

    @OnClick(R.id.backlay)
    public void onViewClicked() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through WebView history; when there is no history, or for any
        // other key, the default handling runs.
        if (webView.canGoBack()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//如果返回键按下
                webView.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @JavascriptInterface
    public void getClient(String str) {
        Log.i("ansen", "html调用客户端:" + str);
    }

    /**
     * Scheme prefixes that converKeywordLoadOrSearch checks to decide whether the input already
     * carries a protocol.
     */
    public final static String FILE = "file://";
    public final static String HTTPS = "https://";
    public final static String HTTP = "http://";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity is torn down and drops the reference; the null
        // check skips this when the field is already cleared.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 判断字符串是网址还是关键字
     */
    private static String converKeywordLoadOrSearch(String url) {
        url = url.trim();
        if (url.startsWith("www.")) {
            url = "http://" + url;
        } else if (url.startsWith("ftp.")) {
            url = "ftp://" + url;
        }


        //是网址IP
        boolean isDomain = false;
        boolean isKeyword = true;
        //about:内置地址
        boolean about = url.contains("about:");
        //去掉"."后是否为纯数字
        boolean isDomainAddress = TextUtils.isDigitsOnly(url.replace(".", ""));

        //纯数字IP
        if (isDomainAddress && url.replace(".", "").length() >= 4 && url.contains(".")) {
            isDomain = true;
        }
        //开头为ftp://,file://,http://,https://或是纯数字IP
        boolean protocol = url.startsWith("ftp://") || url.startsWith(HTTP) || url.startsWith(FILE)
                || url.startsWith(HTTPS) || isDomain;
        //不包含空格且包含点号“.”，或是about:地址
        if ((!url.contains(" ") && url.contains(".")) || about) {
            isKeyword = false;
        }
        if (isDomain && (!url.startsWith(HTTP) || !url.startsWith(HTTPS))) {
            url = "http://" + url;
        }
        if (isKeyword) {
            try {
                url = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = "http://www.baidu.com/s?wd=" + url + "&ie=UTF-8";
        } else if (!protocol) {
            url = "http://" + url;
        }
        return url;
    }
}
