/*
 * Reads and writes ZalvaDorCollection as a JSON object with the keys "banner" and "category", and
 * hands each value to the adapter Moshi supplies for its type. Reading first gathers both values
 * into locals. It then builds a default ZalvaDorCollection and overwrites only the properties that
 * were read. Writing always emits both keys, in that order.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZalvaDorCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<ZalvaDorCollection>() {
  /**
   * selectName returns a key's position in this list, so index 0 means "banner" and 1 means
   * "category". Reordering the names would send values to the wrong branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "category")

  private val bannerAdapter: JsonAdapter<ZalvaDorBannerCollection> =
      moshi.adapter(ZalvaDorBannerCollection::class.java, emptySet(), "banner")

  private val categoryAdapter: JsonAdapter<ZalvaDorCategory> =
      moshi.adapter(ZalvaDorCategory::class.java, emptySet(), "category")

  override fun fromJson(reader: JsonReader): ZalvaDorCollection {
    var banner: ZalvaDorBannerCollection? = null
    var category: ZalvaDorCategory? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws with the path. A missing key leaves the default that
        // ZalvaDorCollection sets.
        0 -> banner = bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner",
            "banner", reader)
        1 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        else -> {
          // Unknown keys, such as "extra" in {"banner":{},"extra":1}, are skipped together with
          // their value so that parsing can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZalvaDorCollection().apply {
      this.bannerCollection = banner ?: this.bannerCollection
      this.category = category ?: this.category
    }
  }

  override fun toJson(writer: JsonWriter, value: ZalvaDorCollection?) {
    // A null value is rejected instead of being written as JSON null. Callers that need null
    // support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    bannerAdapter.toJson(writer, value.bannerCollection)
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ZalvaDorCollection").append(')') }
}
