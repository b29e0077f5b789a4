/*
 * Wraps an ObservableWebView in a RelativeLayout, together with a thin horizontal progress bar
 * over it and a full-size container for fullscreen custom views, and sets up the web view's
 * settings in the constructor. The inner ProgressChromeClient drives the shared state. As pages
 * load, it updates curProgress and the bar. It swaps the web view for a custom view on show and
 * back on hide, and it forwards file chooser requests to fileChooserListener. Most setters only
 * forward to the web view's WebSettings. The two listener fields are read when each callback
 * fires, so they can be assigned any time after construction.
 */
package com.lornefen.kids.coloring.module.setting.ui.webview.widget;

import com.blankj.utilcode.util.SizeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.Utils;
import com.lornefen.kids.coloring.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ProgressWebView extends RelativeLayout {

    public ObservableWebView webView;
    public ProgressBar progressBar;
    public FrameLayout customViewContainer;
    /**
     * Converted from 3 dp to pixels when the instance is created, before the constructor body
     * runs. The constructor uses it as the bar's layout height, so changing it later does not
     * resize the bar.
     */
    public int progressHeight = SizeUtils.dp2px(3.0F);
    /**
     * The client installed by the constructor. setWebChromeClient replaces the client on the web
     * view but leaves this field pointing at the ProgressChromeClient.
     */
    public WebChromeClient webChromeClient;
    public FileChooserListener fileChooserListener;

    //当前进度
    public int curProgress = 0;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 添加webView
        webView = new ObservableWebView(context);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Added first, so the bar and the custom view container, added later, are drawn above it.
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // 添加进度条
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so its size comes only from the addView call below, which gives
        // it full width and progressHeight.
        progressBar = (ProgressBar) inflater.inflate(R.layout.progress_horizontal, null);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        addView(progressBar, LayoutParams.MATCH_PARENT, progressHeight);

        // Added last, so it covers both the web view and the bar. It stays GONE until
        // onShowCustomView puts a view in it.
        addView(customViewContainer = new FrameLayout(context), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        customViewContainer.setVisibility(GONE);

        //载入webview的一些设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // 支持js调用
        webSettings.setJavaScriptEnabled(true);
        // 支持viewport属性, 控制页面缩放, 需要配置此属性
        webSettings.setUseWideViewPort(true);
        // 页面完全展示
        webSettings.setLoadWithOverviewMode(true);
        // 关闭缩放功能
        webSettings.setSupportZoom(false);
        // 关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        webView.setFocusable(true);
        webView.requestFocus();

        // 移除默认注入的 JS 接口，禁止 file 协议跨域访问
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        // One try covers all four removals, so an exception from an earlier call skips the later
        // ones. The exception is only printed, and construction carries on.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBredge_");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //初始化
        webChromeClient = new ProgressChromeClient();
        // Installed after every setting above, replacing the WebView's default client.
        webView.setWebChromeClient(webChromeClient);
    }

    public int getCurProgress() {
        return curProgress;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public ObservableWebView getWebView() {
        return webView;
    }

    public void setAllowFileAccess(boolean allow) {
        webView.getSettings().setAllowFileAccess(allow);
    }

    public void setAppCacheEnabled(boolean flag) {
        // WebView dropped its application cache (API 33): nothing is left to switch.
    }

    /**
     * Like setAppCachePath below, this ignores its argument and changes no setting.
     */
    public void setAppCacheMaxSize(long appCacheMaxSize) {
    }

    public void setAppCachePath(String appCachePath) {
    }

    /**
     * Colours only the inner web view, not this layout, because super is never called. The null
     * check covers any call made before the constructor assigns webView. Exceptions are reported
     * to Crashlytics instead of being thrown.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void setBackgroundColor(int color){
        try {
            if (webView != null) {
                webView.setBackgroundColor(color);
            }
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setBuiltInZoomControls(boolean enabled){
        webView.getSettings().setBuiltInZoomControls(enabled);
    }

    public void setCacheMode(int cacheMode){
        webView.getSettings().setCacheMode(cacheMode);
    }

    /**
     * Forwards to the web view only. This layout's own clickable flag is left unchanged.
     */
    @Override
    public void setClickable(boolean clickable) {
        webView.setClickable(clickable);
    }

    public void setDatabaseEnabled(boolean flag){
        webView.getSettings().setDatabaseEnabled(flag);
    }

    public void setDefaultTextEncodingName(String textEncoding){
        webView.getSettings().setDefaultTextEncodingName(textEncoding);
    }

    public void setDefaultZoom(WebSettings.ZoomDensity zoom) {
        webView.getSettings().setDefaultZoom(zoom);
    }

    public void setDomStorageEnabled(boolean flag){
        webView.getSettings().setDomStorageEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setJavaScriptEnabled(boolean flag){
        webView.getSettings().setJavaScriptEnabled(flag);
    }

    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm l){
        webView.getSettings().setLayoutAlgorithm(l);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        webView.getSettings().setLoadWithOverviewMode(overview);
    }

    /**
     * Stored for ProgressChromeClient.onShowFileChooser, which reads the field on every request.
     */
    public void setOnUploadFile(FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    /**
     * Builds three layers. The first is a transparent background shown in full, since level 10000
     * is the full width of a ClipDrawable. The other two share one coloured ClipDrawable for both
     * the secondary and the main progress. ProgressBar clips the progress layer by level: progress
     * 40 of max 100 gives level 4000, so the colour fills the first 40% of the width from the
     * start edge.
     */
    public void setProgressColors(int progressbarColor) {
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)), Gravity.START, ClipDrawable.HORIZONTAL);
        progress.setLevel(10000);
        ClipDrawable secondaryProgress = new ClipDrawable(new ColorDrawable(progressbarColor), Gravity.START, ClipDrawable.HORIZONTAL);
        Drawable[] progressDrawables = {progress,secondaryProgress,secondaryProgress};
        LayerDrawable layerDrawable = new LayerDrawable(progressDrawables);
        // ProgressBar finds the layers by these ids, so the ids must match the layer order in
        // progressDrawables.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    public void setSupportZoom(boolean flag){
        webView.getSettings().setSupportZoom(flag);
    }

    //webVie的字体大小
    public void setTextSize(WebSettings.TextSize textSize) {
        webView.getSettings().setTextSize(textSize);
    }

    public void setUseWideViewPort(boolean use) {
        webView.getSettings().setUseWideViewPort(use);
    }

    /**
     * A null client is ignored and the current one stays. A non-null client replaces
     * ProgressChromeClient, so the bar, curProgress and fullscreen handling stop updating unless
     * the new client does that work itself.
     */
    public void setWebChromeClient(WebChromeClient webChromeClient){
        if (null != webChromeClient){
            webView.setWebChromeClient(webChromeClient);
        }
    }

    public void setWebViewClient(WebViewClient webViewClient){
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 自定义webChromeClient
     */
    public class ProgressChromeClient extends WebChromeClient {
        /**
         * The fullscreen view now inside customViewContainer, or null when none is shown.
         * onShowCustomView and onHideCustomView both decide what to do from this field.
         */
        public View customView;

        public View videoLoadingProgressView;

        /**
         * Callback for customView, called by onHideCustomView once the web view is visible again.
         */
        public CustomViewCallback customViewCallback;

        /**
         * Progress runs from 0 to 100. At 100 the bar is hidden; any other value shows the bar and
         * sets it, so 35 fills about a third. curProgress records every value, including 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            curProgress = newProgress;
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        //此处用于全屏播放
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The web view is hidden in both branches. If a custom view is already shown, the new
            // one is refused at once through its own callback. Otherwise it is placed in the
            // container and kept, with its callback, for onHideCustomView. The listener hears
            // about every request, refused or not.
            webView.setVisibility(INVISIBLE);
            if (null != customView) {
                callback.onCustomViewHidden();
            } else {
                customViewContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                customViewContainer.setVisibility(VISIBLE);
            }
            if (null != customViewListener){
                customViewListener.showCustomView(view, callback);
            }
        }

        //此处用于隐藏全屏播放
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // With no custom view shown, no views change and no callback is called. The listener
            // is notified either way.
            if (customView != null) {
                customViewContainer.setVisibility(GONE);
                customViewContainer.removeView(customView);
                customView = null;
                webView.setVisibility(VISIBLE);
                customViewCallback.onCustomViewHidden();
            }
            if (null != customViewListener){
                customViewListener.hideCustomView();
            }
        }

        /**
         * Always returns true, so the WebView treats the request as handled and waits for
         * filePathCallback. The listener gets null as its first argument and the multi-Uri
         * callback as its second.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (null != fileChooserListener){
                fileChooserListener.chooseFile(null, filePathCallback);
            }
            return true;
        }

        // 视频播放时，加载的View
        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once with the application context and reused on later calls.
            if (null == videoLoadingProgressView) {
                videoLoadingProgressView = View.inflate(Utils.getApp(), R.layout.layout_webview_video_loading, null);
            }
            return videoLoadingProgressView;
        }
    }

    /**
     * Optional. Called after ProgressChromeClient has updated its own views, on both show and
     * hide.
     */
    public CustomViewListener customViewListener;
    public void setCustomViewListener(CustomViewListener customViewListener) {
        this.customViewListener = customViewListener;
    }
    public interface CustomViewListener {
        void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void hideCustomView();
    }

    /**
     * When called from onShowFileChooser, the first argument is null and only the second callback
     * is passed.
     */
    public interface FileChooserListener {
        void chooseFile(ValueCallback<Uri> uriValueCallback, ValueCallback<Uri[]> uriValueLowerCallback);
    }
}
