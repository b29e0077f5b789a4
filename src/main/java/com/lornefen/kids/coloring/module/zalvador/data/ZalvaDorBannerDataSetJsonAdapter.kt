/*
 * Converts ZalvaDorBannerDataSet to and from a JSON object whose single known key is "list".
 * Moshi's adapter for ZalvaDorBanner is applied to each array element. A missing key leaves the
 * empty default list, an explicit null throws, and other keys are ignored.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZalvaDorBannerDataSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalvaDorBannerDataSet>() {

    private val options = JsonReader.Options.of("list")

    /**
     * The parameterized MutableList type makes Moshi decode each element with the ZalvaDorBanner
     * adapter.
     */
    private val nullableListOfListAdapter: JsonAdapter<MutableList<ZalvaDorBanner>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ZalvaDorBanner::class.java),
            emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): ZalvaDorBannerDataSet {
        reader.beginObject()
        var nullableListOfList: MutableList<ZalvaDorBanner>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "list" key replaces an earlier one.
                0 -> nullableListOfList = nullableListOfListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ZalvaDorBannerDataSet()
        // For example, {} yields a data set whose list is the default empty list.
        result.list = nullableListOfList ?: result.list
        return result
    }

    override fun toJson(writer: JsonWriter, value: ZalvaDorBannerDataSet?) {
        // Throws instead of emitting null; wrap with nullSafe() if needed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfListAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZalvaDorBannerDataSet)"
    }
}
