package app.util

import android.content.res.Resources

/**
 * dp to pixel conversions with the screen's density.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    // Rounded to the nearest pixel.
    @JvmStatic
    fun dp2px(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()
}
