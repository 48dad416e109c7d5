/*
 * Shows one web page: newInstance passes a title and an address, and initView puts the title in
 * the bar and loads the address into the WebView.
 */
package com.yd.andless.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yd.andless.R;
import com.yd.common.ui.BaseActivity;

/** Shows a web page under its title. */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web);
        // With a WebViewClient set, followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void newInstance(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
