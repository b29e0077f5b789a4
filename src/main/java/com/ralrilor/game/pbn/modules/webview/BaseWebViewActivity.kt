/*
 * Base activity for screens hosting a ProgressWebView that the subclass creates.
 * initViews(savedInstanceState) builds the view, registers this activity as its file-upload
 * listener and a CustomViewListener, then calls the subclass initViews(). When the page asks for a
 * file, chooseFile keeps the array callback and launches an image picker. onActivityResult turns
 * the picked URIs into an array, hands it to that callback and clears it. onDestroy destroys the
 * ProgressWebView's inner web view.
 */
package com.ralrilor.game.pbn.modules.webview

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.module.setting.ui.webview.widget.ProgressWebView
import webclient.CustomViewListener

abstract class BaseWebViewActivity<T : ViewBinding> : BaseActivity<T>() ,ProgressWebView.FileChooserListener{

    var webView : ProgressWebView? = null
    override fun onDestroy() {
        super.onDestroy()
        // Inside apply the receiver is the ProgressWebView, so this.webView is its own inner
        // member, not the activity field.
        webView?.apply {
            if (this.webView != null) {
                removeAllViews()
                this.webView!!.destroy()
                this.webView = null
            }
        }
    }
    abstract fun createWebView() : ProgressWebView?
    override fun initViews(savedInstanceState: Bundle?) {
        webView = createWebView()
        webView?.setOnUploadFile(this)
        webView?.setCustomViewListener(CustomViewListener());
        initViews()
    }
    abstract fun initViews()

    var uploadMessage: ValueCallback<Uri?>? = null
    var uploadMessageArray: ValueCallback<Array<Uri>>? = null
    private val uploadRequestCode = 1
    private var hasCustomView = false

    override fun chooseFile(
        uploadMessage: ValueCallback<Uri?>?,
        uploadMessageArray: ValueCallback<Array<Uri>>?
    ) {
        // The single-Uri callback is cleared, so results are always delivered through the array
        // branch.
        this.uploadMessage = null
        this.uploadMessageArray = uploadMessageArray
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        this@BaseWebViewActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), uploadRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results for other request codes, or with no pending callback, are ignored.
        if (requestCode != uploadRequestCode || (uploadMessage == null && uploadMessageArray == null))
            return
        var result = if (intent == null || resultCode != RESULT_OK) null else intent!!.data
        if (null != uploadMessage) {
            uploadMessage!!.onReceiveValue(result)
            uploadMessage = null
        } else if (null != uploadMessageArray && requestCode == uploadRequestCode) {
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData

                // If both clip data and a data string exist, the data string is assigned last and
                // replaces the clip array.
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                }
                if (dataString != null) {
                    // single file
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            // A cancelled pick passes null, which still answers the pending request.
            uploadMessageArray!!.onReceiveValue(results)
            // Cleared so a later result cannot call the same callback twice.
            uploadMessageArray = null
        }
    }

    interface Callback {
        fun onStart()

        fun onFinish()
    }
}
