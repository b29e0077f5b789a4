package app.util

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

object StatusBarHelper {

    /** Sets the status bar text and icons dark (light mode) or light. */
    fun setup(activity: Activity, isLightMode: Boolean) {
        BarUtils.setStatusBarLightMode(activity, isLightMode)
    }

    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()
}
