package com.lornefen.kids.coloring.module.billing.http

import nd.o_2
import nd.r_2
import nd.v_2
import nd.y_2
import od.b_2
import zd.t_2

class ResponseVerifyInAppJsonAdapter(
    moshi: y_2
) : o_2<ResponseVerifyInApp>() {
    /**
     * Name order fixes the indices 0, 1, 2 that the read loop switches on; keep both in step.
     */
    private val options: r_2.a_2 = r_2.a_2.a("isSuccess", "isVip", "vipExpireTime")
    private val intAdapter: o_2<Int> = moshi.d(
        Int::class.javaPrimitiveType!!, t_2.p, "isSuccess"
    )
    private val booleanAdapter: o_2<Boolean> = moshi.d(
        Boolean::class.javaPrimitiveType!!, t_2.p, "isVip"
    )
    private val longAdapter: o_2<Long> = moshi.d(
        Long::class.javaPrimitiveType!!, t_2.p, "vipExpireTime"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ResponseVerifyInApp)"

    /**
     * A missing field keeps the class default, e.g. {"isVip":true} gives isSuccess 0, isVip true,
     * vipExpireTime 0; an explicit null throws.
     */
    override fun b(reader: r_2): ResponseVerifyInApp {
        var isSuccess: Int? = null
        var isVip: Boolean? = null
        var vipExpireTime: Long? = null
        reader.e()
        while (reader.H()) {
            when (reader.f0(options)) {
                -1 -> {
                    // Unknown name: skip both the name and its value so the loop stays aligned.
                    reader.g0()
                    reader.h0()
                }
                0 -> isSuccess = intAdapter.b(reader)
                    ?: throw b_2.m(
                        "isSuccess",
                        "isSuccess", reader
                    )
                1 -> isVip = booleanAdapter.b(reader)
                    ?: throw b_2.m(
                        "isVip", "isVip",
                        reader
                    )
                2 -> vipExpireTime = longAdapter.b(reader)
                    ?: throw b_2.m(
                        "vipExpireTime", "vipExpireTime", reader
                    )
            }
        }
        reader.u()
        return ResponseVerifyInApp().also { result ->
            result.isSuccess = isSuccess ?: result.isSuccess
            result.isVip = isVip ?: result.isVip
            result.vipExpireTime = vipExpireTime ?: result.vipExpireTime
        }
    }

    override fun f(writer: v_2, value_: ResponseVerifyInApp?) {
        // Nulls are rejected here; nullable writes must go through a null-safe wrapper.
        value_ ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        // All three fields are always written, in the same order as the options.
        writer.L("isSuccess")
        intAdapter.f(writer, value_.isSuccess)
        writer.L("isVip")
        booleanAdapter.f(writer, value_.isVip)
        writer.L("vipExpireTime")
        longAdapter.f(writer, value_.vipExpireTime)
        writer.C()
    }
}
