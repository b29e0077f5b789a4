/*
 * Converts ZalvaDorDataSet to and from JSON with eight keys: configs, dataSetCode, dataType,
 * description, icon, list, pageInfo and title. fromJson reads each matched key into a nullable
 * local through the adapter for its type and skips unknown keys. After endObject it copies the
 * values it read onto a fresh ZalvaDorDataSet. toJson writes all eight keys in the same order, so
 * a written object always contains every key, even when a value is at its default. The JSON key
 * "configs" maps to the config property.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZalvaDorDataSetJsonAdapter(moshi: Moshi) : JsonAdapter<ZalvaDorDataSet>() {
  /**
   * selectName returns the position of a name in this list, and the when branches below depend on
   * that order: 0 is "configs" and 7 is "title".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("configs", "dataSetCode",
      "dataType", "description", "icon", "list", "pageInfo", "title")

  /**
   * This adapter is used under the JSON name "configs", even though the property on
   * ZalvaDorDataSet is named config.
   */
  private val configAdapter: JsonAdapter<ZalvaDorDataSetConfig> =
      moshi.adapter(ZalvaDorDataSetConfig::class.java, emptySet(), "configs")

  /**
   * One String adapter serves all five string keys, not only dataSetCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataSetCode")

  /**
   * The parameterized type keeps ZalvaDorEntity as the element type, which a raw List class would
   * lose.
   */
  private val listAdapter: JsonAdapter<List<ZalvaDorEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZalvaDorEntity::class.java),
      emptySet(), "list")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  override fun fromJson(reader: JsonReader): ZalvaDorDataSet {
    var configs: ZalvaDorDataSetConfig? = null
    var dataSetCode: String? = null
    var dataType: String? = null
    var description: String? = null
    var icon: String? = null
    var list: List<ZalvaDorEntity>? = null
    var pageInfo: PageInfo? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"title":null} throws with the reader's path, whereas {} leaves title as "". Only an
        // absent key falls back to the default.
        0 -> configs = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configs",
            "configs", reader)
        1 -> dataSetCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataSetCode",
            "dataSetCode", reader)
        2 -> dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
            "dataType", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        5 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
            reader)
        6 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
            "pageInfo", reader)
        7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        else -> {
          // For a key outside the list, such as "extra", the name and its whole value, including
          // any nested objects, are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each property keeps its ZalvaDorDataSet default when its key was missing. For example,
    // {"title":"a"} yields empty strings, an empty list, and default PageInfo and config.
    return ZalvaDorDataSet().apply {
      this.config = configs ?: this.config
      this.dataSetCode = dataSetCode ?: this.dataSetCode
      this.dataType = dataType ?: this.dataType
      this.description = description ?: this.description
      this.icon = icon ?: this.icon
      this.list = list ?: this.list
      this.pageInfo = pageInfo ?: this.pageInfo
      this.title = title ?: this.title
    }
  }

  override fun toJson(writer: JsonWriter, value: ZalvaDorDataSet?) {
    // Null input throws. Callers that need null written must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configs")
    configAdapter.toJson(writer, value.config)
    writer.name("dataSetCode")
    stringAdapter.toJson(writer, value.dataSetCode)
    writer.name("dataType")
    stringAdapter.toJson(writer, value.dataType)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.name("pageInfo")
    pageInfoAdapter.toJson(writer, value.pageInfo)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZalvaDorDataSet").append(')') }
}
