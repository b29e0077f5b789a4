/*
 * Reads and writes DailyPaintingWall as a JSON object that keeps the painting list under the key
 * dataList, not paintings, with date beside it. Each field goes through an adapter Moshi supplies
 * for its type, so list entries are handled by whatever adapter Moshi holds for
 * PaintingWallEntity. Keys missing from the input leave the object's defaults in place, while an
 * explicit JSON null is rejected.
 */
package com.lornefen.kids.coloring.module.home.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class DailyPaintingWallJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyPaintingWall>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dataList", "date")

    private val dataListAdapter: JsonAdapter<MutableList<PaintingWallEntity>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, PaintingWallEntity::class.java), emptySet(), "dataList")

    private val dateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(DailyPaintingWall)"

    override fun fromJson(reader: JsonReader): DailyPaintingWall? {
        reader.beginObject()

        var dataList: MutableList<PaintingWallEntity>? = null
        var date: Long? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 for dataList and 1 for date, or -1
            // for any other key, whose name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> dataList = dataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dataList",
                    "dataList",
                    reader
                )

                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local null, so for example {"date":5} yields date 5
        // and an empty painting list.
        return com.lornefen.kids.coloring.module.home.dao.DailyPaintingWall().apply {
            this.paintings = dataList ?: this.paintings
            this.date = date ?: this.date
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyPaintingWall?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dataList")
        dataListAdapter.toJson(writer, value.paintings)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}
