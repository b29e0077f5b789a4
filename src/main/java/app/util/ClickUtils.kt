package app.util

import android.os.SystemClock

/**
 * Guards against repeated taps: a tap within 500 ms of the last accepted one is not valid.
 */
object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isValidClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }
}
