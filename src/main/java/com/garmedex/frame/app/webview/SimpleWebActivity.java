/*
 * Single-page WebView screen. onCreate reads the page and title from the launch intent; back first
 * walks the page history; onDestroy releases the WebView.
 */
package com.garmedex.frame.app.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garmedex.frame.app.R;

/**
 * Shows one web page: the URL comes in the extra "webView", the title bar text in "title".
 */
@Route(path = "/frame/SimpleWebActivity")
public class SimpleWebActivity extends AppCompatActivity {

    /**
     * Set in onCreate. The back and destroy handlers check it for null before use.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity_simple_web);
        ((TextView) findViewById(R.id.frame_web_title)).setText(getIntent().getStringExtra("title"));
        // The toolbar back button goes through onBackPressed, so it also steps back through the
        // web history first.
        findViewById(R.id.frame_web_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.frame_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("webView");
        // Without a "webView" extra the page stays blank; nothing fails.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // With history, back only goes to the previous page. The screen closes only when there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy, so the WebView's resources are freed together with
            // the screen.
            webView.destroy();
        }
        super.onDestroy();
    }
}
