/*
 * Converts CheckInRewardInfo to and from a JSON object with the keys day5Gems to day25Gems.
 * fromJson matches each name against options, reads known values with one shared Int adapter and
 * clears that field's bit in mask0. Afterwards it calls the plain constructor when every field was
 * seen, and otherwise the Kotlin defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all five fields in a fixed order.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInRewardInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckInRewardInfo>() {
    /**
     * Positions 0 to 4 here are the indices selectName returns, so this order must match the when
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day5Gems", "day10Gems", "day15Gems",
            "day20Gems", "day25Gems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day5Gems")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInRewardInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckInRewardInfo)"

    override fun fromJson(reader: JsonReader): CheckInRewardInfo {
        reader.beginObject()
        var day5Gems: Int? = 0
        var day10Gems: Int? = 0
        var day15Gems: Int? = 0
        var day20Gems: Int? = 0
        var day25Gems: Int? = 0
        // Every bit starts set; bit n is cleared once option n is read, so a bit still set marks a
        // field the JSON left out.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null throws instead of keeping the 0 default.
                    day5Gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day5Gems",
                            "day5Gems", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    day10Gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day10Gems",
                            "day10Gems", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    day15Gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day15Gems",
                            "day15Gems", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    day20Gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day20Gems",
                            "day20Gems", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    day25Gems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day25Gems",
                            "day25Gems", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is all ones with the low five bits cleared, meaning all five keys were read; if only
        // day25Gems is missing, mask0 is -16 and the reflective path runs.
        if (mask0 == -32) {
            // All parameters with defaults are non-null, we can call the constructor
            return CheckInRewardInfo(day5Gems as Int, day10Gems as Int, day15Gems as Int,
                    day20Gems as Int, day25Gems as Int)
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
        CheckInRewardInfo::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                Int::class.java, Int::class.java, Int::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
        // The defaults constructor puts 0 into each field whose bit in mask0 is still set; the
        // final null fills the marker parameter.
        return localConstructor.newInstance(day5Gems,
                day10Gems,
                day15Gems,
                day20Gems,
                day25Gems,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: CheckInRewardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day5Gems")
        intAdapter.toJson(writer, value_.day5Gems)
        writer.name("day10Gems")
        intAdapter.toJson(writer, value_.day10Gems)
        writer.name("day15Gems")
        intAdapter.toJson(writer, value_.day15Gems)
        writer.name("day20Gems")
        intAdapter.toJson(writer, value_.day20Gems)
        writer.name("day25Gems")
        intAdapter.toJson(writer, value_.day25Gems)
        writer.endObject()
    }
}
