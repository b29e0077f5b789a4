/*
 * Converts ZalvaDorDataSetConfig to and from a JSON object whose only recognized key is "bgColor",
 * using Moshi's String adapter for the value. Reading skips every other key and keeps the default
 * bgColor when the key is absent. Writing always emits the key.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZalvaDorDataSetConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ZalvaDorDataSetConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bgColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bgColor")

  override fun fromJson(reader: JsonReader): ZalvaDorDataSetConfig {
    var bgColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"bgColor":"#fff","x":0} yields bgColor "#fff" and drops "x", while {"bgColor":null}
        // throws.
        0 -> bgColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor",
            "bgColor", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZalvaDorDataSetConfig().apply {
      // When no "bgColor" key was read, the local stays null and the property keeps its ""
      // default.
      this.bgColor = bgColor ?: this.bgColor
    }
  }

  override fun toJson(writer: JsonWriter, value: ZalvaDorDataSetConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bgColor")
    stringAdapter.toJson(writer, value.bgColor)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ZalvaDorDataSetConfig").append(')') }
}
