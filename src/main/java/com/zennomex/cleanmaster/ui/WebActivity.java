/*
 * Shows a web page in an embedded WebView that has a back button. initData uses the WebView that
 * initViews binds, so initViews must run first. initData reads the address from the "trigger_url"
 * extra, configures the WebView and loads that address. When the extra is missing or is not http
 * or https, it loads a fixed address instead. Links tapped inside the page open in the same view
 * only when they are http or https, and the back key steps back through the page history before
 * leaving the screen.
 */
package com.zennomex.cleanmaster.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zennomex.cleanmaster.BackClickListener;
import com.zennomex.cleanmaster.BaseActivity;

public class WebActivity extends BaseActivity {
    public static final int flag = 0;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return 2131492928;
    }

    /**
     * 初始化数据的方法
     */
    @Override
    public void initData() {
        String triggerUrl = getIntent().getStringExtra("trigger_url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebChromeClient(new WebChromeClient());
        // A null extra, or one such as "tel:123", fails isWebUrl, so the fixed address loads
        // instead.
        webView.loadUrl(!isWebUrl(triggerUrl) ? "https://engine.tuiaaag.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID" : triggerUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true for every link stops the WebView from handling it, so a link with
                // any other scheme is dropped and opens nothing.
                return true;
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void initViews() {
        ImageView backButton = findViewById(2131296394);
        webView = findViewById(2131297273);
        backButton.setImageResource(2131230933);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the WebView has history to go back to; after that the
        // default handling takes over.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
