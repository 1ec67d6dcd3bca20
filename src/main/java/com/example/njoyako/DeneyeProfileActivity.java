/*
 * Shows a fixed web page in a WebView with JavaScript enabled and keeps any links it follows
 * inside that view. While a page loads, the WebView is hidden and the progress bar shows progress
 * from 0 to 100. Finishing, reaching 100 or an error hides the bar and shows the WebView again.
 */
package com.example.njoyako;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DeneyeProfileActivity extends AppCompatActivity {
    WebView mWebView;
    ProgressBar progressBar;
    String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deneye_profile);

        mWebView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        progressBar.setVisibility(View.VISIBLE);

        // Set the maximum value of Progress bar
        progressBar.setMax(100);

        // To enable JavaScript
        mWebView.getSettings()
                .setJavaScriptEnabled(true);

        // Keep navigation inside this WebView
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url)
            {
                // Loading the URL in this same view and returning true keeps every link inside the
                // app instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressBar.setVisibility(View.VISIBLE);
                // The WebView is hidden during each load, so only the progress bar is visible
                // until the page finishes or fails.
                mWebView.setVisibility(View.GONE);

                // Reset the progress bar value
                progressBar.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

                // Set the progress bar value to 100
                progressBar.setProgress(100);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On an error the toast appears and the WebView is shown anyway, so the user is
                // not left with only a spinner.
                Toast.makeText(DeneyeProfileActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Reaching 100 does the same as onPageFinished, so the page appears on whichever
                // of the two callbacks arrives first.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });

        mWebView.loadUrl("https://app-server.example/about-us");

    }

}
