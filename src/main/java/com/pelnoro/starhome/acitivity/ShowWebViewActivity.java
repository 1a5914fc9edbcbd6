/*
 * Opens the URL from the web_url extra in a WebView with JavaScript and zoom turned on, titled
 * from web_title, with a thin progress bar that tracks loading and a share button on the title
 * bar. ProgressChromeClient drives the bar. Page navigation goes to ShowWebViewClient and sharing
 * goes to ShareOnClickListener, and both are built with this activity.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;

public class ShowWebViewActivity extends PersonalBaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    String title;
    String url;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view);
        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        imageUrl = getIntent().getStringExtra("web_image_url");
        titleBar.setTitleTxt(title);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progressbar));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ShowWebViewClient(this));
        webView.loadUrl(url);
        // Set after loadUrl, which only starts the load, so progress callbacks still reach this
        // client.
        webView.setWebChromeClient(new ProgressChromeClient());
        titleBar.setRightBtnOnclickListener(new ShareOnClickListener(this));
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again, so a new navigation brings the
            // bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
