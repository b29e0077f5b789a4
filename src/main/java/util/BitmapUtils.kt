package util

import android.graphics.Bitmap

object BitmapUtils {

    /** True for no bitmap or one with no pixels (an image that could not be decoded). */
    @JvmStatic
    fun isEmpty(bitmap: Bitmap?): Boolean = bitmap == null || bitmap.width == 0 || bitmap.height == 0
}
