/*
 * Robolectric tests for the web-page screens: clicking the hospitals screen's link must open the
 * web profile screen, and the profile and website screens each go through a helper with the URL
 * they are expected to load.
 */
package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Hospitals, the web profile and the website. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void hospitalsLinkOpensTheWebProfile() {
        HospitalsActivity hospitals = Host.open(HospitalsActivity.class);
        Host.click(hospitals, R.id.editTextDeneyeLink);
        Host.opened(hospitals, DeneyeProfileActivity.class);
    }

    /**
     * Robolectric's WebView fetches nothing, so after checking the recorded URL the helper calls
     * the client's callbacks itself, in page order: started must show only the progress bar,
     * finished only the web view.
     */
    private void loads(Activity screen, String url) {
        WebView webView = screen.findViewById(R.id.webView);
        View progressBar = screen.findViewById(R.id.progressBar);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        webView.getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        webView.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; after it only the toast text is checked.
        webView.getWebViewClient().onReceivedError(webView, -2, "host lookup", url);
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webProfileLoadsItsPage() {
        loads(Host.open(DeneyeProfileActivity.class), "https://app-server.example/about-us");
    }

    @Test
    public void websiteLoadsItsPage() {
        loads(Host.open(NjoyakoWebsiteActivity.class), "https://website.example");
    }
}
