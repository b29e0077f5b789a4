package app.json

import api.ResultJsonAdapterFactory
import app.coloring.json.ColoringEntityJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's single Moshi: the response envelope first, then the hand-written adapters (found by
 * their @JsonClass models), then reflection for the Kotlin models that have none.
 */
object JsonMapper {
    /** Tried before the payload adapter when an envelope's data is read. */
    @JvmField
    val adapterFactories = ArrayList<JsonAdapter.Factory>()

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(ResultJsonAdapterFactory())
            .add(ColoringEntityJsonAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @JvmStatic
    fun moshi(): Moshi = moshi
}
