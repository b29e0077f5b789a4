/*
 * Shows one web page under a title bar with a back arrow. start packs a title and a url into the
 * Intent, and initViews reads them back and loads the url into the inner WebView of the layout's
 * ProgressWebView. The back key first closes a full-screen custom view, then steps back through
 * page history, and falls through to normal back handling only when neither applies.
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.lornefen.kids.coloring.databinding.ActivityWebLayoutBinding
import com.lornefen.kids.coloring.module.setting.ui.webview.widget.ProgressWebView
import com.ralrilor.game.pbn.modules.webview.BaseWebViewActivity
import webclient.CommonWebViewClient

/**
 * 标题栏返回封装webviewactivity
 */
internal class WebViewActivity : BaseWebViewActivity<ActivityWebLayoutBinding>() {

    private var url: String? = null
    private var title: String? = null

    override fun createWebView(): ProgressWebView = binding.webView

    override fun initViews() {
        try {
            title = intent.getStringExtra("title")
            url = intent.getStringExtra("url")
            // An empty or missing url closes the screen, and setupWebView checks for null and
            // empty again before loading.
            if (url.isNullOrEmpty()) this.finish()
            if (!title.isNullOrEmpty()) {
                binding.titleBinding.titleText.text = title
            }
            setupWebView()
        } catch (e: Exception) {
            finish()
        }
    }

    private fun setupWebView() {
        // Page start and finish need no extra handling here.
        webView?.setWebViewClient(CommonWebViewClient(this, EmptyWebViewCallback()))
        val pageUrl = url
        if (pageUrl != null) {
            val innerWebView = webView?.webView
            if (innerWebView != null && !TextUtils.isEmpty(pageUrl)) {
                innerWebView.loadUrl(pageUrl)
            }
        }
        binding.titleBinding.titleIcon.setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is consumed only when both WebViews exist and either history can go back or a
        // custom view is visible with a chrome client. For example, no history and no custom view
        // falls through to super.
        if (KeyEvent.KEYCODE_BACK == keyCode && !(webView == null || webView!!.webView == null || !webView!!.webView.canGoBack() && (webView!!.customViewContainer.visibility != View.VISIBLE || webView!!.webChromeClient == null))) {
            if (webView != null) {
                // A visible custom view is hidden before any history step; if the chrome client is
                // null, the code goes back in history instead.
                if (webView!!.customViewContainer.visibility == View.VISIBLE) {
                    val webChromeClient = webView!!.webChromeClient
                    if (webChromeClient != null) {
                        webChromeClient.onHideCustomView()
                        return true
                    }
                }
                webView!!.webView.goBack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(context: Context?, url: String?, title: String?) {
            // Starts nothing when the context is null or the url is null or empty.
            if (context != null && !TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }
    }
}
