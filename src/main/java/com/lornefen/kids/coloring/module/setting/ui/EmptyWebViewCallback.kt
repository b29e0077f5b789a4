package com.lornefen.kids.coloring.module.setting.ui

import com.ralrilor.game.pbn.modules.webview.BaseWebViewActivity

/**
 * No-op page start/finish callback for pages opened from settings.
 */
internal class EmptyWebViewCallback : BaseWebViewActivity.Callback {
    override fun onStart() {}
    override fun onFinish() {}
}
