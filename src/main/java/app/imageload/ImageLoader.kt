package app.imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Loads an image into a view through Glide once the view has been laid out (the load is posted to
 * the view). options fills the request; ready gets the error drawable (or null) of a failed load,
 * fail is called when the load is cleared, success gets the loaded drawable.
 */
object ImageLoader {

    @JvmStatic
    fun loadImgIntoTarget(
        view: ImageView,
        options: ImageRequestConfig.() -> Unit,
        ready: ((Drawable?) -> Unit)?,
        fail: (() -> Unit)?,
        success: (Drawable) -> Unit
    ) {
        view.post(ImageLoadTask(view, options, success, ready, fail))
    }

    @JvmStatic
    fun load(
        view: ImageView,
        options: ImageRequestConfig.() -> Unit,
        ready: ((Drawable?) -> Unit)?,
        fail: (() -> Unit)?,
        success: (Drawable) -> Unit
    ) = loadImgIntoTarget(view, options, ready, fail, success)
}

/**
 * Loads the image that options describes into this view.
 */
fun ImageView.loadImg(options: ImageRequestConfig.() -> Unit) {
    ImageLoader.loadImgIntoTarget(this, options, null, null) { setImageDrawable(it) }
}
