/*
 * Converts PaintingWallInfo to and from a JSON object with the keys "dataList" and "date". The
 * list and the long are handled by adapters taken from the Moshi instance at construction.
 * fromJson stores each known key in a nullable local and skips any other key. It then copies only
 * the values it found onto a new PaintingWallInfo, so absent keys keep the class defaults of an
 * empty list and 0. toJson always writes both keys, in the same fixed order.
 */
package com.lornefen.kids.coloring.module.paintingwall.dao

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaintingWallInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaintingWallInfo>() {

    /**
     * Positions here are the indexes the when branches in fromJson test: 0 is "dataList" and 1 is
     * "date". selectName returns -1 for any name not in this list.
     */
    private val options = JsonReader.Options.of("dataList", "date")

    /**
     * The element type comes from Types.newParameterizedType, so Moshi looks up the ColoringEntity
     * adapter for each list item.
     */
    private val nullableListOfDataListEntityAdapter: JsonAdapter<MutableList<ColoringEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ColoringEntity::class.java),
            emptySet(), "dataList"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "date"
    )

    override fun fromJson(reader: JsonReader): PaintingWallInfo {
        reader.beginObject()
        var nullableListOfDataListEntity: MutableList<ColoringEntity>? = null
        var long: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws JsonDataException naming "dataList" instead of keeping
                // the empty default. If the key appears twice, the later value replaces the
                // earlier one.
                0 -> nullableListOfDataListEntity =
                    nullableListOfDataListEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dataList",
                            "dataList", reader
                        )
                // The value goes through Moshi's Long adapter, so an explicit null throws just as
                // it does for dataList.
                1 -> long = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader
                    )
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = PaintingWallInfo()
        // For example, {"date":5} gives an empty dataList and date 5, and {} gives an empty list
        // and date 0.
        result.dataList = nullableListOfDataListEntity ?: result.dataList
        result.date = long ?: result.date
        return result
    }

    override fun toJson(writer: JsonWriter, value: PaintingWallInfo?) {
        // This adapter never writes JSON null; a caller that may pass null has to wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataList")
        nullableListOfDataListEntityAdapter.toJson(writer, value.dataList)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaintingWallInfo)"
    }
}
