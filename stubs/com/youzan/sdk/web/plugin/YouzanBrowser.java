/*
 * Stand-in for the Youzan shop SDK's browser, which the registries here do not serve. A plain WebView that keeps the
 * pages it opens, without the shop's JavaScript bridge or file chooser.
 */
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YouzanBrowser extends WebView {
    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }

    /** Goes back one page when there is one; says whether it did. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** No file chooser here, so no activity result is ever this browser's. */
    public boolean isReceiveFileForWebView(int requestCode, Intent data) {
        return false;
    }
}
