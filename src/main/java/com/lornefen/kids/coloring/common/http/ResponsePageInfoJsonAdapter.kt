/*
 * Reads and writes ResponsePageInfo as a JSON object with Moshi. fromJson matches names through
 * the prebuilt options and records which of the four fields appeared in a bit mask. It then builds
 * the object with the plain constructor, or, when any field is absent, with the Kotlin defaults
 * constructor found by reflection and cached. toJson writes all four fields in a fixed order.
 */
package com.lornefen.kids.coloring.common.http

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

// Code written by Moshi's Codegen.
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
class ResponsePageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResponsePageInfo>() {
  /**
   * Index order here is the index selectName returns, and it matches the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "pageToken", "size", "totalSize")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Integer.TYPE, emptySet(), "offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageToken")

  /**
   * Looked up on first need and kept for later calls; volatile so other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<ResponsePageInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ResponsePageInfo)"

  override fun fromJson(reader: JsonReader): ResponsePageInfo {
    var offset: Int? = 0
    var pageToken: String? = null
    var size: Int? = 0
    var totalSize: Int? = 0
    // Starts with all bits set; bits 0 to 3 are cleared as offset, pageToken, size and totalSize
    // are read, a repeated key just overwrites the value, and an explicit JSON null throws.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          offset = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageToken",
              "pageToken", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          size = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalSize = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSize",
              "totalSize", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits are cleared, meaning every field was present.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResponsePageInfo(offset!!, pageToken!!, size!!, totalSize!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResponsePageInfo> = this.constructorRef ?:
          ResponsePageInfo::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
          String::class.java, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in mask0 make the constructor use defaults for those slots and ignore the
      // placeholder; with only offset and size read, mask0 is 0xfffffffa, so pageToken and
      // totalSize default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(offset, pageToken, size, totalSize, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ResponsePageInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    this.intAdapter.toJson(writer,value.offset)
    writer.name("pageToken")
    this.stringAdapter.toJson(writer,value.pageToken)
    writer.name("size")
    this.intAdapter.toJson(writer,value.size)
    writer.name("totalSize")
    this.intAdapter.toJson(writer,value.totalSize)
    writer.endObject()
  }
}
