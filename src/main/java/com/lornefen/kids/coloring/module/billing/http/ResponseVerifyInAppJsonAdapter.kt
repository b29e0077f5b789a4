/*
 * Converts ResponseVerifyInApp to and from a JSON object with the keys isSuccess, isVip and
 * vipExpireTime. fromJson matches each key by its index in options and skips unknown keys. It
 * rejects an explicit JSON null, then copies only the keys that appeared onto a fresh instance.
 * toJson always writes all three keys.
 */
package com.lornefen.kids.coloring.module.billing.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseVerifyInAppJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseVerifyInApp>() {
    /**
     * The order here gives the indices 0, 1 and 2 that selectName returns, so it must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccess", "isVip", "vipExpireTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "isSuccess"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isVip"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "vipExpireTime"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ResponseVerifyInApp)"

    override fun fromJson(reader: JsonReader): ResponseVerifyInApp {
        var isSuccess: Int? = null
        var isVip: Boolean? = null
        var vipExpireTime: Long? = null
        reader.beginObject()
        // If a key repeats, each read overwrites the local, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; the name and its value are both
                    // skipped, so the reader sits at the next name. For {"isVip":true,"extra":5},
                    // "extra" gives -1 and is skipped, and isVip is read under index 1.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value throws a JsonDataException rather than falling
                // back to the default.
                0 -> isSuccess = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isSuccess",
                        "isSuccess", reader
                    )
                1 -> isVip = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isVip", "isVip",
                        reader
                    )
                2 -> vipExpireTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "vipExpireTime", "vipExpireTime", reader
                    )
            }
        }
        reader.endObject()
        // A local that is still null means its key was absent, so the field keeps its default;
        // {"isSuccess":1} gives isVip false and vipExpireTime 0.
        return ResponseVerifyInApp().also { result ->
            result.isSuccess = isSuccess ?: result.isSuccess
            result.isVip = isVip ?: result.isVip
            result.vipExpireTime = vipExpireTime ?: result.vipExpireTime
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseVerifyInApp?) {
        value_ ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isSuccess")
        intAdapter.toJson(writer, value_.isSuccess)
        writer.name("isVip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("vipExpireTime")
        longAdapter.toJson(writer, value_.vipExpireTime)
        writer.endObject()
    }
}
