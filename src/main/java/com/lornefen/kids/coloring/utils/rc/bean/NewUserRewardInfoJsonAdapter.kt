/*
 * Serializes NewUserRewardInfo as a two-key JSON object, gems then bulbs, and parses it back.
 * Parsing clears one mask0 bit per key read, rejects explicit nulls and skips unknown keys. When
 * either key is missing, it falls back to the cached reflective defaults constructor.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewUserRewardInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewUserRewardInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gems", "bulbs")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gems")

    /**
     * Filled on the first parse that lacks a key and reused afterwards; volatile so other threads
     * see it.
     */
    @Volatile
    private var constructorRef: Constructor<NewUserRewardInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewUserRewardInfo)"

    override fun fromJson(reader: JsonReader): NewUserRewardInfo {
        reader.beginObject()
        var gems: Int? = 0
        var bulbs: Int? = 0
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value here throws instead of leaving gems at its 0 default.
                    gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gems", "gems", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bulbs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bulbs", "bulbs", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // For {"gems": 3}, mask0 ends at -2, not -4, so the object comes from the defaults
        // constructor with bulbs 0.
        if (mask0 == -4) {
            // All parameters with defaults are non-null, we can call the constructor
            return NewUserRewardInfo(gems as Int, bulbs as Int)
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<NewUserRewardInfo> = this.constructorRef ?:
        NewUserRewardInfo::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
        return localConstructor.newInstance(gems,
                bulbs,
                mask0,
                null)
    }

    /**
     * Writes both keys for every value, in the same order as options, so the output always parses
     * back on the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: NewUserRewardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gems")
        intAdapter.toJson(writer, value_.gems)
        writer.name("bulbs")
        intAdapter.toJson(writer, value_.bulbs)
        writer.endObject()
    }
}
