package app.ui.base

import com.blankj.utilcode.util.Utils

/**
 * Dimensions of the application's resources, read without a Context at hand.
 */
object DimenUtils {

    @JvmStatic
    fun getDimension(id: Int): Float = Utils.getApp().resources.getDimension(id)

    @JvmStatic
    fun getDimen(id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPixels(id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)
}
