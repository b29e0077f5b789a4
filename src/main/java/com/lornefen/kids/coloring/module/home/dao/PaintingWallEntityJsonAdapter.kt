/*
 * Converts PaintingWallEntity to and from a flat JSON object whose keys match its property names.
 * Three adapters from Moshi, one each for Int, String and Boolean, are shared by all fields of
 * that type. fromJson gathers values into nullable locals and only then builds the entity, so
 * absent keys keep the class defaults; toJson writes all nine keys in alphabetical order.
 */
package com.lornefen.kids.coloring.module.home.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PaintingWallEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaintingWallEntity>() {
    /**
     * Keys are in alphabetical order, and their positions 0 to 8 are the branch numbers in
     * fromJson's when, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "difficulty", "doneFile", "gifFile", "height", "progress", "thumbnailFile", "uid", "width", "zipEncrypt")

    /**
     * Serves difficulty, height, progress and width alike, although it is looked up under
     * difficulty's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "difficulty")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "doneFile")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "zipEncrypt")

    override fun toString(): String = "GeneratedJsonAdapter(PaintingWallEntity)"

    override fun fromJson(reader: JsonReader): PaintingWallEntity? {
        reader.beginObject()

        var difficulty: Int? = null
        var doneFile: String? = null
        var gifFile: String? = null
        var height: Int? = null
        var progress: Int? = null
        var thumbnailFile: String? = null
        var uid: String? = null
        var width: Int? = null
        var zipEncrypt: Boolean? = null

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value; for example
            // {"uid":"a","extra":5} sets uid through index 6 and skips extra.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // An explicit null for any known key throws a JsonDataException naming the field
                // and reader path, rather than falling back to the default.
                0 -> difficulty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "difficulty", "difficulty", reader)

                1 -> doneFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "doneFile", "doneFile", reader)

                2 -> gifFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gifFile", "gifFile", reader)

                3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader)

                4 -> progress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "progress", "progress", reader)

                5 -> thumbnailFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnailFile", "thumbnailFile", reader)

                6 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)

                7 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

                8 -> zipEncrypt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zipEncrypt", "zipEncrypt", reader)
            }
        }

        reader.endObject()
        // Each local that stayed null because its key was absent falls back to the fresh
        // instance's default: 0 for numbers, empty strings, and true for zipEncrypt.
        return com.lornefen.kids.coloring.module.home.dao.PaintingWallEntity().apply {
            this.difficulty = difficulty ?: this.difficulty
            this.doneFile = doneFile ?: this.doneFile
            this.gifFile = gifFile ?: this.gifFile
            this.height = height ?: this.height
            this.progress = progress ?: this.progress
            this.thumbnailFile = thumbnailFile ?: this.thumbnailFile
            this.uid = uid ?: this.uid
            this.width = width ?: this.width
            this.zipEncrypt = zipEncrypt ?: this.zipEncrypt
        }
    }

    override fun toJson(writer: JsonWriter, value: PaintingWallEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("difficulty")
        intAdapter.toJson(writer, value.difficulty)
        writer.name("doneFile")
        stringAdapter.toJson(writer, value.doneFile)
        writer.name("gifFile")
        stringAdapter.toJson(writer, value.gifFile)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("progress")
        intAdapter.toJson(writer, value.progress)
        writer.name("thumbnailFile")
        stringAdapter.toJson(writer, value.thumbnailFile)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("zipEncrypt")
        booleanAdapter.toJson(writer, value.zipEncrypt)
        writer.endObject()
    }
}
