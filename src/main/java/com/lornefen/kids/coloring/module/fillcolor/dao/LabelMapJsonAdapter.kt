/*
 * Converts LabelMap to and from JSON objects with Moshi. fromJson collects the five known keys and
 * skips any others. It builds the object through the primary constructor or the default-argument
 * constructor, depending on whether id appeared, and then sets the arrays that were present.
 * toJson always writes all five keys. A JSON null for any known key throws instead of falling back
 * to a default.
 */
package com.lornefen.kids.coloring.module.fillcolor.dao

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LabelMapJsonAdapter(moshi: Moshi) : JsonAdapter<LabelMap>() {
    /**
     * Positions in this list are the indexes the when branches in fromJson use: 0 id, 1 contentLabel, 2
     * effectLabel, 3 musicLabel, 4 specialLabel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "contentLabel", "effectLabel", "musicLabel", "specialLabel")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One adapter serves all four array fields, since they share the type Array<String>.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "contentLabel")

    @Volatile
    private var constructorRef: Constructor<LabelMap>? = null

    override fun fromJson(reader: JsonReader): LabelMap? {
        var id: Long = 0
        var contentLabel: Array<String>? = null
        var effectLabel: Array<String>? = null
        var musicLabel: Array<String>? = null
        var specialLabel: Array<String>? = null
        // Each bit marks a constructor parameter still missing; -1 sets them all, and clearing bit
        // 0 (-1 and -2 = -2) records that id was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed together with their values so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }
                1 -> contentLabel = stringArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentLabel", "contentLabel", reader)
                2 -> effectLabel = stringArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effectLabel", "effectLabel", reader)
                3 -> musicLabel = stringArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("musicLabel", "musicLabel", reader)
                4 -> specialLabel = stringArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("specialLabel", "specialLabel", reader)
            }
        }
        reader.endObject()
        val result: LabelMap
        if (mask == -2) {
            // Every constructor parameter was present in the JSON
            result = LabelMap(id)
        } else {
            // The synthetic default-argument constructor fills in the missing parameters
            val localConstructor = constructorRef ?: LabelMap::class.java.getDeclaredConstructor(
                Long::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: for {"contentLabel":["a"]} the mask stays -1, so bit 0 tells the
            // constructor to ignore the passed 0 and use id's default; contentLabel is then set
            // below.
            result = localConstructor.newInstance(id, mask, null)
        }
        contentLabel?.also {
            result.contentLabel = it
        }
        // Arrays absent from the JSON keep the empty defaults the constructor created.
        result.effectLabel = effectLabel ?: result.effectLabel
        result.musicLabel = musicLabel ?: result.musicLabel
        result.specialLabel = specialLabel ?: result.specialLabel

        return result
    }

    override fun toJson(writer: JsonWriter, value: LabelMap?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("contentLabel")
        stringArrayAdapter.toJson(writer, value.contentLabel)
        writer.name("effectLabel")
        stringArrayAdapter.toJson(writer, value.effectLabel)
        writer.name("musicLabel")
        stringArrayAdapter.toJson(writer, value.musicLabel)
        writer.name("specialLabel")
        stringArrayAdapter.toJson(writer, value.specialLabel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LabelMap)"
    }
}
