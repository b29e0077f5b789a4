/*
 * Reads and writes PageInfo as a JSON object with the keys pageToken, size and totalSize. One
 * String adapter and one Int adapter come from Moshi, and the Int adapter serves both counts. Keys
 * that are absent leave the PageInfo() defaults in place. An explicit null throws, and unknown
 * keys are skipped.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageInfo>() {

    /**
     * Order fixes the indexes 0, 1 and 2 that fromJson branches on.
     */
    private val options = JsonReader.Options.of(
        "pageToken",
        "size",
        "totalSize"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "pageToken"
    )

    /**
     * The "size" argument only labels this adapter; the same instance also reads and writes
     * totalSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "size"
    )

    override fun fromJson(reader: JsonReader): PageInfo {
        reader.beginObject()
        var string: String? = null
        var int: Int? = null
        var int2: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> string = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageToken", "pageToken", reader)
                1 -> int = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
                // int2 carries totalSize. For example, {"size":20} yields pageToken "", size 20
                // and totalSize 0.
                2 -> int2 = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalSize", "totalSize", reader)
                -1 -> {
                    // Any unlisted key and its value are discarded, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = PageInfo()
        // Each elvis keeps the constructor default when the key was missing, because a JSON null
        // has already thrown above.
        result.pageToken = string ?: result.pageToken
        result.size = int ?: result.size
        result.totalSize = int2 ?: result.totalSize
        return result
    }

    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        // Null is rejected instead of written; callers needing null output should use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageToken")
        stringAdapter.toJson(writer, value.pageToken)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("totalSize")
        intAdapter.toJson(writer, value.totalSize)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PageInfo)"
    }
}
