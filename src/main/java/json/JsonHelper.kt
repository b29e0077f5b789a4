package json

import com.squareup.moshi.Moshi

/**
 * The Moshi that LabelMapConverter stores LabelMap columns with (LabelMap has its own generated
 * adapter, found through @JsonClass).
 */
object JsonHelper {
    private val instance: Moshi by lazy { Moshi.Builder().build() }

    fun getMoshi(): Moshi = instance
}
