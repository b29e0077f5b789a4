/*
 * Converts ZalvaDorBannerCollection to and from a JSON object whose only known key is "dataSets".
 * List elements are handed to Moshi's adapter for ZalvaDorBannerDataSet. fromJson keeps the empty
 * default list when the key is missing, throws on an explicit null, and ignores every other key.
 * toJson always writes the dataSets key.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZalvaDorBannerCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalvaDorBannerCollection>() {

    private val options = JsonReader.Options.of("dataSets")

    /**
     * Building the type with Types.newParameterizedType lets Moshi resolve a list adapter whose
     * items use the ZalvaDorBannerDataSet adapter.
     */
    private val nullableListOfDataSetAdapter: JsonAdapter<MutableList<ZalvaDorBannerDataSet>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ZalvaDorBannerDataSet::class.java
            ),
            emptySet(), "dataSets"
        )

    override fun fromJson(reader: JsonReader): ZalvaDorBannerCollection {
        reader.beginObject()
        var nullableListOfDataSet: MutableList<ZalvaDorBannerDataSet>? =
            null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "dataSets" occurs more than once, the last occurrence wins.
                0 -> nullableListOfDataSet = nullableListOfDataSetAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("dataSets", "dataSets", reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, so the reader stays
                    // aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ZalvaDorBannerCollection()
        // For example, {"other":1} yields a collection whose dataSets is the default empty list.
        result.dataSets = nullableListOfDataSet ?: result.dataSets
        return result
    }

    override fun toJson(writer: JsonWriter, value: ZalvaDorBannerCollection?) {
        // Throws instead of writing JSON null; wrap the adapter with nullSafe() when null must be
        // allowed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataSets")
        nullableListOfDataSetAdapter.toJson(writer, value.dataSets)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZalvaDorBannerCollection)"
    }
}
