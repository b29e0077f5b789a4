/*
 * Maps MissionRewardInfo to and from a JSON object keyed coloringGems and checkInGems. Reading
 * tracks in mask0 which keys appeared. It then builds the object directly, or, when a key is
 * missing, through the Kotlin defaults constructor, whose lookup is cached in the volatile
 * constructorRef. Writing emits both keys every time.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionRewardInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissionRewardInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coloringGems", "checkInGems")

    /**
     * Both fields are Int, so this single adapter decodes and encodes each of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coloringGems")

    @Volatile
    private var constructorRef: Constructor<MissionRewardInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MissionRewardInfo)"

    override fun fromJson(reader: JsonReader): MissionRewardInfo {
        reader.beginObject()
        var coloringGems: Int? = 0
        var checkInGems: Int? = 0
        // Starts as -1 with all bits set; reading coloringGems clears 0x1 and reading checkInGems
        // clears 0x2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys other than the two options are consumed and discarded.
                    reader.skipValue()
                }
                0 -> {
                    coloringGems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coloringGems",
                            "coloringGems", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    checkInGems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInGems",
                            "checkInGems", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Equals -4 only if both keys were read; an empty object leaves -1 and yields an instance
        // with both fields 0.
        if (mask0 == -4) {
            // All parameters with defaults are non-null, we can call the constructor
            return MissionRewardInfo(coloringGems as Int, checkInGems as Int)
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
        MissionRewardInfo::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
        // The first miss finds the constructor that takes the two values, the mask and a marker;
        // later misses reuse constructorRef. mask0 selects which values are replaced by defaults.
        return localConstructor.newInstance(coloringGems,
                checkInGems,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: MissionRewardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coloringGems")
        intAdapter.toJson(writer, value_.coloringGems)
        writer.name("checkInGems")
        intAdapter.toJson(writer, value_.checkInGems)
        writer.endObject()
    }
}
