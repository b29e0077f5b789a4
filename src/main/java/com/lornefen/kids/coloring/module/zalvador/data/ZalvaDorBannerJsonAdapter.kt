/*
 * Maps ZalvaDorBanner to and from a JSON object with six keys: a nested bannerConfigs object and
 * five strings. The nested object is delegated to Moshi's ZalvaDorBannerConfig adapter. One String
 * adapter, labelled bannerTitle, is reused for all five string fields. fromJson gathers values
 * into nullable locals and then applies them to a fresh ZalvaDorBanner. toJson writes all six keys
 * in the same order as the options list.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZalvaDorBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalvaDorBanner>() {

    /**
     * The position of each name is the index tested in fromJson, 0 through 5. Reordering or
     * inserting names means renumbering the branches to match.
     */
    private val options = JsonReader.Options.of(
        "bannerConfigs",
        "bannerTitle",
        "bannerType",
        "bannerUid",
        "bannerUrl",
        "remarkName"
    )

    /**
     * Despite the plural key, this reads a single ZalvaDorBannerConfig object, not an array.
     */
    private val bannerConfigsAdapter: JsonAdapter<ZalvaDorBannerConfig> = moshi.adapter(
        ZalvaDorBannerConfig::class.java,
        emptySet(), "bannerConfigs"
    )

    /**
     * The "bannerTitle" label is only descriptive; the same adapter also reads and writes
     * bannerType, bannerUid, bannerUrl and remarkName.
     */
    private val bannerTitleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "bannerTitle"
    )

    override fun fromJson(reader: JsonReader): ZalvaDorBanner {
        reader.beginObject()
        var bannerConfigs: ZalvaDorBannerConfig? = null
        var bannerTitle: String? = null
        var bannerType: String? = null
        var bannerUid: String? = null
        var bannerUrl: String? = null
        var remarkName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any field throws JsonDataException naming that
                    // field; only an absent key keeps the default from ZalvaDorBanner().
                    bannerConfigs = bannerConfigsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bannerConfigs",
                            "bannerConfigs",
                            reader
                        )
                }
                1 -> {
                    bannerTitle = bannerTitleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bannerTitle",
                            "bannerTitle",
                            reader
                        )
                }
                2 -> {
                    // Moshi's String adapter reads through nextString, so a JSON number here is
                    // accepted and kept as its text form.
                    bannerType = bannerTitleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bannerType",
                            "bannerType",
                            reader
                        )
                }
                3 -> {
                    bannerUid = bannerTitleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bannerUid",
                            "bannerUid",
                            reader
                        )
                }
                4 -> {
                    bannerUrl = bannerTitleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bannerUrl",
                            "bannerUrl",
                            reader
                        )
                }
                5 -> {
                    remarkName = bannerTitleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "remarkName",
                            "remarkName",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys are discarded together with their values, whether scalar,
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor supplies the defaults. The elvis on each line keeps a default only when
        // its key never appeared. For example, {"bannerTitle":"A","extra":1} sets bannerTitle to
        // "A", skips extra and leaves the other five fields at their ZalvaDorBanner() values.
        val result = ZalvaDorBanner()
        result.bannerConfigs = bannerConfigs ?: result.bannerConfigs
        result.bannerTitle = bannerTitle ?: result.bannerTitle
        result.bannerType = bannerType ?: result.bannerType
        result.bannerUid = bannerUid ?: result.bannerUid
        result.bannerUrl = bannerUrl ?: result.bannerUrl
        result.remarkName = remarkName ?: result.remarkName
        return result
    }

    override fun toJson(writer: JsonWriter, value: ZalvaDorBanner?) {
        // A null banner is rejected; callers must use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerConfigs")
        // The nested config is written as an inner object through the ZalvaDorBannerConfig
        // adapter.
        bannerConfigsAdapter.toJson(writer, value.bannerConfigs)
        writer.name("bannerTitle")
        bannerTitleAdapter.toJson(writer, value.bannerTitle)
        writer.name("bannerType")
        bannerTitleAdapter.toJson(writer, value.bannerType)
        writer.name("bannerUid")
        bannerTitleAdapter.toJson(writer, value.bannerUid)
        writer.name("bannerUrl")
        bannerTitleAdapter.toJson(writer, value.bannerUrl)
        writer.name("remarkName")
        bannerTitleAdapter.toJson(writer, value.remarkName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZalvaDorBanner)"
    }
}
