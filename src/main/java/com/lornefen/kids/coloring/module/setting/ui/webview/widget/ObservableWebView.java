package com.lornefen.kids.coloring.module.setting.ui.webview.widget;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        // This method never turns JavaScript back on, so it stays off for later non-file URLs. A
        // null url throws at startsWith.
        if (url.startsWith("file://")) {
            this.getSettings().setJavaScriptEnabled(false);
        }
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url.startsWith("file://")) {
            this.getSettings().setJavaScriptEnabled(false);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }
}
