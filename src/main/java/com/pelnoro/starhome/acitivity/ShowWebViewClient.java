/*
 * WebView client for the web screen; returning false from shouldOverrideUrlLoading lets the
 * WebView itself load every link instead of handing it to another app.
 */
package com.pelnoro.starhome.acitivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShowWebViewClient extends WebViewClient {
    final ShowWebViewActivity activity;

    ShowWebViewClient(ShowWebViewActivity showactivity) {
        this.activity = showactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
