package com.lornefen.kids.coloring.module.fillcolor.dao

import java.lang.reflect.Constructor
import nd.o_2
import nd.r_2
import nd.v_2
import nd.y_2
import od.b_2
import zd.t_2

class LabelMapJsonAdapter(moshi: y_2) : o_2<LabelMap>() {
    /**
     * Positions in this list are the indexes the when branches in b use: 0 id, 1 contentLabel, 2
     * effectLabel, 3 musicLabel, 4 specialLabel.
     */
    private val options: r_2.a_2 = r_2.a_2.a("id", "contentLabel", "effectLabel", "musicLabel", "specialLabel")

    private val idAdapter: o_2<Long> = moshi.d(Long::class.javaPrimitiveType!!, t_2.p, "id")

    private val stringArrayAdapter: o_2<Array<String>> = moshi.d(b_2.a_2(String::class.java), t_2.p, "contentLabel")

    /**
     * Caches the reflective constructor lookup. Concurrent first calls may each look it up, and
     * each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LabelMap>? = null

    override fun b(reader: r_2): LabelMap? {
        var id: Long = 0
        var contentLabel: Array<String>? = null
        var effectLabel: Array<String>? = null
        var musicLabel: Array<String>? = null
        var specialLabel: Array<String>? = null
        // A set bit 0 means id still needs its default value; all bits start set.
        var mask = -1
        reader.e()
        while (reader.H()) {
            when (reader.f0(options)) {
                -1 -> {
                    reader.g0()
                    reader.h0()
                }
                0 -> {
                    id = idAdapter.b(reader)
                        ?: throw b_2.m("id", "id", reader)
                    // Clears bit 0: -1 and -2 gives -2.
                    mask = mask and -2
                }
                1 -> contentLabel = stringArrayAdapter.b(reader)
                    ?: throw b_2.m("contentLabel", "contentLabel", reader)
                2 -> effectLabel = stringArrayAdapter.b(reader)
                    ?: throw b_2.m("effectLabel", "effectLabel", reader)
                3 -> musicLabel = stringArrayAdapter.b(reader)
                    ?: throw b_2.m("musicLabel", "musicLabel", reader)
                4 -> specialLabel = stringArrayAdapter.b(reader)
                    ?: throw b_2.m("specialLabel", "specialLabel", reader)
            }
        }
        reader.u()
        val result: LabelMap
        if (mask == -2) {
            // Every constructor parameter was present in the JSON
            result = LabelMap(id)
        } else {
            // The synthetic default-argument constructor fills in the missing parameters
            val localConstructor = constructorRef ?: LabelMap::class.java.getDeclaredConstructor(
                Long::class.java, Int::class.javaPrimitiveType,
                b_2.c
            ).also { constructorRef = it }
            // The mask tells that constructor which arguments to default. With bit 0 set, the
            // placeholder id 0 is ignored and id takes its declared default.
            result = localConstructor.newInstance(id, mask, null)
        }
        // Arrays absent from the JSON keep the empty defaults set by LabelMap.
        contentLabel?.also {
            result.contentLabel = it
        }
        result.effectLabel = effectLabel ?: result.effectLabel
        result.musicLabel = musicLabel ?: result.musicLabel
        result.specialLabel = specialLabel ?: result.specialLabel

        return result
    }

    override fun f(writer: v_2, value: LabelMap?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.L("id")
        idAdapter.f(writer, value.id)
        writer.L("contentLabel")
        stringArrayAdapter.f(writer, value.contentLabel)
        writer.L("effectLabel")
        stringArrayAdapter.f(writer, value.effectLabel)
        writer.L("musicLabel")
        stringArrayAdapter.f(writer, value.musicLabel)
        writer.L("specialLabel")
        stringArrayAdapter.f(writer, value.specialLabel)
        writer.C()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LabelMap)"
    }
}
