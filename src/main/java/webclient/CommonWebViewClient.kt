package webclient

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrilor.game.pbn.modules.webview.BaseWebViewActivity

/**
 * Web pages' client: http(s) links load in the page; any other scheme (mailto:, market:, ...) is
 * handed to the app that takes it, if any. The callback hears when a page starts and finishes.
 */
class CommonWebViewClient(
    private val activity: Activity,
    private val callback: BaseWebViewActivity.Callback
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            // No app takes this scheme: the page stays.
        }
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onStart()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        callback.onFinish()
    }
}
