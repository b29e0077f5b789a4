package webclient

import android.view.View
import android.webkit.WebChromeClient
import com.lornefen.kids.coloring.module.setting.ui.webview.widget.ProgressWebView

/**
 * The web pages' full-screen listener. ProgressWebView itself puts the custom view (full-screen
 * video) over the page and takes it away, so nothing more is done here.
 */
class CustomViewListener : ProgressWebView.CustomViewListener {
    override fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {}

    override fun hideCustomView() {}
}
