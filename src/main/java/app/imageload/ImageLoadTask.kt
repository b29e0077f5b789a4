/*
 * A Runnable whose job is set by the constructor that built it: the view constructor sets mode 0
 * and the URL constructor sets mode 1. The five untyped fields hold the constructor arguments in
 * order, and run casts them back, so each branch depends on the matching constructor. Mode 0
 * builds a Glide request from a config callback and sends its outcome to the given callbacks. Mode
 * 1 downloads a JSON document, writes the string under kid into a shared reference, and signals a
 * condition so a waiting thread can read it.
 */
package app.imageload

import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs one of two jobs, picked by [mode]:
 * 0 loads an image into a view through Glide,
 * 1 fetches the OpenID key set and hands the entry for a key id to a waiting thread.
 */
class ImageLoadTask : Runnable {

    /**
     * run treats any value other than 0 as the key-fetch job.
     */
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        openIdKeyUrl: URL,
        result: Ref.ObjectRef<String?>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition
    ) {
        this.mode = 1
        this.first = openIdKeyUrl
        this.second = result
        this.third = kid
        this.fourth = lock
        this.fifth = condition
    }

    constructor(
        view: ImageView,
        imgConfig: Function1<ImageRequestConfig, Unit>,
        onResourceReady: Function1<Drawable, Unit>,
        onLoadFailed: Function1<Drawable?, Unit>?,
        onCleared: Function0<Unit>?
    ) {
        this.mode = 0
        this.first = view
        this.second = imgConfig
        this.third = onResourceReady
        this.fourth = onLoadFailed
        this.fifth = onCleared
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                val view = this.first as ImageView
                val imgConfig = this.second as Function1<ImageRequestConfig, Unit>
                val onResourceReady = this.third as Function1<Drawable, Unit>
                val onLoadFailed = this.fourth as Function1<Drawable?, Unit>?
                val onCleared = this.fifth as Function0<Unit>?
                if (GlideUtils.isContextAlive(view.context)) {
                    val imageRequestConfig = ImageRequestConfig()
                    imgConfig.invoke(imageRequestConfig)
                    // The size is only overridden once the view has been laid out; a view that
                    // still has zero width or height keeps whatever size the config callback set.
                    if (view.width > 0 && view.height > 0) {
                        imageRequestConfig.overrideSize = Size(view.width, view.height)
                    }
                    val drawable = view.drawable
                    // A GIF that is already showing is stopped before the new load replaces it.
                    if (drawable is GifDrawable) {
                        drawable.stop()
                    }
                    val with = Glide.with(view)
                    val build = imageRequestConfig.buildRequest(with)
                    val drawableTarget = DrawableTarget(onResourceReady, onLoadFailed, onCleared)
                    build.into(drawableTarget)
                }
            }
            else -> {
                val openIdKeyUrl = this.first as URL
                val result = this.second as Ref.ObjectRef<String?>
                val kid = this.third as String
                val lock = this.fourth as ReentrantLock
                val condition = this.fifth as Condition
                // A new connection is opened on each run, and the finally block disconnects it
                // whether or not reading succeeded.
                val httpUrlConnection =
                    openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    try {
                        val text = BufferedReader(
                            InputStreamReader(
                                httpUrlConnection.inputStream,
                                Charsets.UTF_8
                            )
                        ).readText()
                        httpUrlConnection.inputStream.close()
                        // optString returns a default when kid is missing instead of throwing. If
                        // reading or parsing throws, result keeps its earlier value.
                        result.element = JSONObject(text).optString(kid)
                    } catch (e: Exception) {
                        e.message
                    }
                } finally {
                    // Always wake the thread waiting for the key, even when the request failed.
                    httpUrlConnection.disconnect()
                    // Signal may only be called while the condition's lock is held, and it wakes
                    // one waiting thread.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
