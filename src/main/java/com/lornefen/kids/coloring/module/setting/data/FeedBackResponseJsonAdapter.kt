package com.lornefen.kids.coloring.module.setting.data

import nd.o_2
import nd.r_2
import nd.v_2
import nd.y_2

import od.b_2

class FeedBackResponseJsonAdapter(moshi: y_2) : o_2<FeedBackResponse>() {
    /**
     * Names here map to the branch indices in b: code is 0 and msg is 1, so reordering one needs
     * the other.
     */
    private val options: r_2.a_2 = r_2.a_2.a("code", "msg")
    private val stringAdapter: o_2<String> = moshi.d(String::class.java, emptySet(), "code")

    override fun b(reader: r_2): FeedBackResponse {
        reader.e()
        var code: String? = null
        var msg: String? = null
        while (reader.H()) {
            when (reader.f0(options)) {
                -1 -> {
                    reader.g0()
                    reader.h0()
                }
                // An explicit null value throws rather than keeping the default.
                0 -> code = stringAdapter.b(reader) ?: throw b_2.m("code", "code", reader)
                1 -> msg = stringAdapter.b(reader) ?: throw b_2.m("msg", "msg", reader)
            }
        }
        reader.u()
        return FeedBackResponse().also {
            // A key missing from the input leaves the empty-string default.
            it.code = code ?: it.code
            it.msg = msg ?: it.msg
        }
    }

    override fun f(writer: v_2, value: FeedBackResponse?) {
        if (value == null) {
            // A null response is rejected instead of being written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.L("code")
        stringAdapter.f(writer, value.code)
        writer.L("msg")
        stringAdapter.f(writer, value.msg)
        writer.C()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedBackResponse)"
}
