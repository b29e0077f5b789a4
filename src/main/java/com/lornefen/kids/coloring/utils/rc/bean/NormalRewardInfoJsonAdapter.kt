/*
 * Reads and writes NormalRewardInfo as a JSON object with integer "times" and "gems" keys through
 * Moshi. fromJson walks the object, matches keys against a fixed options list, skips unknown keys
 * and records in a bit mask which of the two keys appeared. When both appear it calls the primary
 * constructor; otherwise it falls back to the reflective defaults constructor, cached in
 * constructorRef. toJson rejects null and always writes both fields.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NormalRewardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NormalRewardInfo>() {
    @Volatile
    private var constructorRef: Constructor<NormalRewardInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("times", "gems")
    /**
     * One Int adapter decodes and encodes both fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "times")

    override fun fromJson(reader: JsonReader): NormalRewardInfo {
        var times = 0; var gems = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws instead of becoming 0.
                0 -> { times = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times", "times", reader); mask = mask and 1.inv() }
                1 -> { gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gems", "gems", reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The mask starts with every bit set, and each key clears its own bit, so -1 and ~1 and ~2
        // gives -4 only when both keys were read.
        return if (mask == -4) NormalRewardInfo(times, gems)
        else {
            val constructor = constructorRef ?: NormalRewardInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // A partial mask such as -2 (only times read) keeps bit 1 set, telling the defaults
            // constructor to use the declared default for gems.
            constructor.newInstance(times, gems, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NormalRewardInfo?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("times")
        intAdapter.toJson(writer, value.times)
        writer.name("gems")
        intAdapter.toJson(writer, value.gems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NormalRewardInfo)"
}
