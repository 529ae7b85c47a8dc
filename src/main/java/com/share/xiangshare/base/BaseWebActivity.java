/*
 * Shows a titled WebView page with JavaScript and DOM storage turned on. The close button finishes
 * the screen, while the back key first walks back through the page history and leaves the screen
 * only when there is none.
 */
package com.share.xiangshare.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.share.xiangshare.R;

/**
 * In-app web page: opens the String extra "url" under the String extra "title".
 */
public class BaseWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getResID() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.itemtitle);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.exite).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside the page instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // While there is history, back goes one page back, so after following two links it takes
        // two presses before the screen closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
