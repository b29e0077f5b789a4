package app.util

import android.app.Activity

import com.blankj.utilcode.util.BarUtils

/**
 * Status bar set-up for the app's full-screen activities.
 */
object StatusBarHelper {
    fun setup(activity: Activity, lightMode: Boolean) {
        BarUtils.setStatusBarLightMode(activity, lightMode)
    }

    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()
}
