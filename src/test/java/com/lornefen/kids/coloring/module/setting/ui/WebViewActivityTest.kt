/*
 * Starts WebViewActivity through its start helper from a plain host activity and replays the
 * captured intent into a new activity. It then checks the title, the loaded address, and that back
 * steps through WebView history instead of closing the screen.
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsTheUrlUnderItsTitleAndBackWalksTheHistoryFirst() {
        val url = "https://policies.example/privacy-policy"
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WebViewActivity.start(host, url, "Privacy policy")
        val started = shadowOf(host).nextStartedActivity
        // The captured intent carries the url and title into the built activity.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals("Privacy policy", activity.binding.titleBinding.titleText.text.toString())
        val page = shadowOf(activity.webView!!.webView)
        assertEquals(url, page.lastLoadedUrl)

        // a link followed: back goes to the earlier page and the screen stays
        page.pushEntryToHistory(url)
        page.pushEntryToHistory("https://policies.example/terms-of-service")
        // onKeyDown returns true, so back is consumed while history remains.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, page.goBackInvocations)
        assertFalse(activity.isFinishing)
    }
}
