package com.briletia.board.ui.web;

import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClient extends WebViewClient {
    final WebFragment fragment;

    PageClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        CookieSyncManager.getInstance().sync();
    }
}
