/*
 * Converts ZalvaDorCategory to and from a JSON object whose only known key is "dataSets". Items
 * are decoded with Moshi's adapter for ZalvaDorDataSet. When the key is absent, fromJson returns
 * the default empty list. An explicit null throws, and other keys are skipped.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZalvaDorCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalvaDorCategory>() {

    private val options = JsonReader.Options.of("dataSets")

    /**
     * Types.newParameterizedType gives Moshi the element type so each item uses the
     * ZalvaDorDataSet adapter.
     */
    private val nullableListOfDataSetsAdapter: JsonAdapter<MutableList<ZalvaDorDataSet>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ZalvaDorDataSet::class.java),
            emptySet(), "dataSets"
        )

    override fun fromJson(reader: JsonReader): ZalvaDorCategory {
        reader.beginObject()
        var nullableListOfDataSets: MutableList<ZalvaDorDataSet>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With a repeated "dataSets" key, the last value is kept.
                0 -> nullableListOfDataSets = nullableListOfDataSetsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dataSets", "dataSets", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ZalvaDorCategory()
        // For example, {"x":[]} yields a category with an empty dataSets list, since "x" was
        // skipped.
        result.dataSets = nullableListOfDataSets ?: result.dataSets
        return result
    }

    override fun toJson(writer: JsonWriter, value: ZalvaDorCategory?) {
        // Refuses null input; wrap with nullSafe() when null output is required.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataSets")
        nullableListOfDataSetsAdapter.toJson(writer, value.dataSets)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZalvaDorCategory)"
    }
}
