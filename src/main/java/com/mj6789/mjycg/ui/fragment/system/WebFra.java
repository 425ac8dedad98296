/*
 * Shows the page given by the "url" argument in a WebView created in code, under the "title"
 * argument. Both fall back to an empty string when arguments or keys are missing.
 */
package com.mj6789.mjycg.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * Shows a web page (args "url", "title").
 */
public class WebFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return getArguments() == null ? "" : getArguments().getString("title", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Without a WebViewClient, tapped links would leave the app for an external browser; with
        // one, they load inside this view.
        webView.setWebViewClient(new WebViewClient());
        // An empty url is passed through as it is when no arguments were given.
        webView.loadUrl(getArguments() == null ? "" : getArguments().getString("url", ""));
        rootView = webView;
        return rootView;
    }
}
