/*
 * Reads and writes FeedBackResponse as a JSON object with the string fields code and msg. fromJson
 * matches keys against a prebuilt options list, skips unknown keys, rejects explicit nulls, and
 * keeps the class defaults for keys that are absent. toJson always writes both fields.
 */
package com.lornefen.kids.coloring.module.setting.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedBackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedBackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): FeedBackResponse {
        reader.beginObject()
        var code: String? = null
        var msg: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws instead of being stored, and a repeated key keeps its
                // last value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
            }
        }
        reader.endObject()
        return FeedBackResponse().also {
            // For example, input containing only a msg key leaves code at its empty-string
            // default.
            it.code = code ?: it.code
            it.msg = msg ?: it.msg
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedBackResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedBackResponse)"
}
