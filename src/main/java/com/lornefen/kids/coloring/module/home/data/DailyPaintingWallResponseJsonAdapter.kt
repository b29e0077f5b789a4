/*
 * Converts DailyPaintingWallResponse to and from a JSON object with keys dataList and pageInfo.
 * The list adapter comes from Moshi for a MutableList of DailyPaintingWall, so each element is
 * decoded by whatever adapter Moshi holds for that class, nesting down to the painting entries.
 * Missing keys keep the response's defaults, and explicit nulls throw.
 */
package com.lornefen.kids.coloring.module.home.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class DailyPaintingWallResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyPaintingWallResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dataList", "pageInfo")

    /**
     * Built once per adapter instance from the parameterized list type; Types.newParameterizedType
     * keeps the element type that a raw class reference would lose to erasure.
     */
    private val dataListAdapter: JsonAdapter<MutableList<com.lornefen.kids.coloring.module.home.dao.DailyPaintingWall>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            com.lornefen.kids.coloring.module.home.dao.DailyPaintingWall::class.java), emptySet(),
            "dataList")

    private val pageInfoAdapter: JsonAdapter<com.lornefen.kids.coloring.module.zalvador.data.PageInfo> =
        moshi.adapter(com.lornefen.kids.coloring.module.zalvador.data.PageInfo::class.java, emptySet(),
            "pageInfo")

    override fun toString(): String = "GeneratedJsonAdapter(DailyPaintingWallResponse)"

    override fun fromJson(reader: JsonReader): DailyPaintingWallResponse? {
        reader.beginObject()

        var dataList: MutableList<com.lornefen.kids.coloring.module.home.dao.DailyPaintingWall>? =
            null
        var pageInfo: com.lornefen.kids.coloring.module.zalvador.data.PageInfo? = null

        while (reader.hasNext()) {
            // Index 0 is dataList and 1 is pageInfo, matching options; any other key returns -1
            // and is skipped with its whole value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> dataList = dataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataList",
                    "dataList", reader)

                1 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
                    "pageInfo", reader)
            }
        }

        reader.endObject()
        // For example, {"dataList":[]} with no pageInfo gives an empty list and a new PageInfo().
        return DailyPaintingWallResponse().apply {
            this.dataList = dataList ?: this.dataList
            this.pageInfo = pageInfo ?: this.pageInfo
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyPaintingWallResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dataList")
        dataListAdapter.toJson(writer, value.dataList)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.endObject()
    }
}
