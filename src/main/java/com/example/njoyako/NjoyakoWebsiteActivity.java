/*
 * Shows a website in a full-screen WebView, with a progress bar in place of the page while it
 * loads. The WebViewClient keeps link navigation inside this WebView, and on each page start it
 * hides the page and resets the bar. The WebChromeClient feeds load progress into the bar. The
 * page is revealed by whichever happens first: progress reaching 100, onPageFinished, or a load
 * error, which also shows a toast.
 */
package com.example.njoyako;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NjoyakoWebsiteActivity extends AppCompatActivity {
    WebView mWebView;
    ProgressBar progressBar;
    String webUrl;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_njoyako_website);

        mWebView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        // Applies to every page loaded here, including pages reached through links.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressBar.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                // Progress is reset to 0 on each navigation, so the bar restarts for pages opened
                // from links.
                progressBar.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(100);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error path reveals the WebView anyway, so whatever the WebView renders for
                // the failure stays visible.
                Toast.makeText(NjoyakoWebsiteActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                progressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                progressBar.setProgress(newProgress);

                // At 100 the page is shown even if onPageFinished has not fired yet. Both paths
                // set the same visibility, so running both is harmless.
                if (newProgress == 100){

                    progressBar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });

        mWebView.loadUrl("https://website.example");

    }
}
