/*
 * Opens a full-screen WebView on a page bundled with the app. The two static openers pass the
 * asset URL as the "url" extra, and onCreate loads whatever that extra holds.
 */
package com.yunhu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.nornenix.im.ui.base.BaseActivity;

/**
 * Shows a page shipped in the app's assets.
 */
public class DiscoveryHtml01218 extends BaseActivity {

    public static void openAgreementPage(Context context) {
        open(context, "file:///android_asset/agreement.html");
    }

    public static void openPrivacyPage(Context context) {
        open(context, "file:///android_asset/privacy.html");
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(context, DiscoveryHtml01218.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The WebView keeps its default settings, so JavaScript in the page does not run.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
