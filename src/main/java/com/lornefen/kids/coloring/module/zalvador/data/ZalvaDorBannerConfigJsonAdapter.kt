/*
 * Reads and writes ZalvaDorBannerConfig as a JSON object with the keys dataId and dataSetCode. A
 * single String adapter from Moshi handles both fields. Missing keys keep the empty-string
 * defaults, explicit nulls throw, and unknown keys are skipped.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZalvaDorBannerConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalvaDorBannerConfig>() {

    /**
     * Index 0 is dataId and index 1 is dataSetCode, matching the when branches below.
     */
    private val options = JsonReader.Options.of("dataId", "dataSetCode")

    /**
     * The "dataId" label is only descriptive; this adapter also reads and writes dataSetCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "dataId"
    )

    override fun fromJson(reader: JsonReader): ZalvaDorBannerConfig {
        reader.beginObject()
        var string: String? = null
        var string2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> string = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dataId", "dataId", reader)
                // string2 holds dataSetCode; a null value throws JsonDataException naming that
                // field.
                1 -> string2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dataSetCode",
                        "dataSetCode", reader
                    )
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ZalvaDorBannerConfig()
        // For example, {"dataId":"7"} yields dataId "7" and dataSetCode "".
        result.dataId = string ?: result.dataId
        result.dataSetCode = string2 ?: result.dataSetCode
        return result
    }

    override fun toJson(writer: JsonWriter, value: ZalvaDorBannerConfig?) {
        // Null values are refused; use nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataId")
        stringAdapter.toJson(writer, value.dataId)
        writer.name("dataSetCode")
        stringAdapter.toJson(writer, value.dataSetCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZalvaDorBannerConfig)"
    }
}
