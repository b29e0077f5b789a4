/*
 * Swaps the number view's background for a named shade. The bitmap is decoded and scaled off the
 * main thread, then set on the main thread if the view still exists.
 */
package app.fillcolor.finished

import android.graphics.BitmapFactory
import background.BackgroundDrawer
import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.coloring.ShadeHelper
import com.blankj.utilcode.util.ImageUtils

suspend fun setFillBg(shadeName: String, fragment: FillColorFragment) {
    // A name not found in shadeResIds gives null, and the background stays as it is.
    val resId = ShadeHelper.shadeResIds[shadeName]
    // Background bitmap is decoded and scaled down to a third of its size
    val bg = resId?.let {
        val bitmap = BitmapFactory.decodeResource(Utils.getApp().resources, it)
        // Integer division rounds down, so 900x601 becomes 300x200.
        val scaledBitmap = ImageUtils.scale(bitmap, bitmap.width / 3, bitmap.height / 3, false)
        BackgroundDrawer(scaledBitmap)
    }
    if (bg != null) {
        withContext(Dispatchers.Main) {
            // The view may have died while decoding; in that case the drawer is dropped.
            if (!fragment.isViewAlive()) return@withContext
            fragment.getNumberView().setBackgroundDrawnner(bg)
        }
    }
}

/** The background change as FillColorFragment starts it. */
suspend fun SetFillBgSuspend(shadeName: String, fragment: FillColorFragment) = setFillBg(shadeName, fragment)
