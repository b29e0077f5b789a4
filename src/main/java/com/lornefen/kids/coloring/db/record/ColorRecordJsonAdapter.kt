/*
 * Moshi adapter that turns ColorRecord objects into JSON objects and back. fromJson walks the keys
 * once, matching each against a fixed name table and reading values with one of five shared
 * per-type adapters into local nullable variables. It then builds the record and copies over every
 * value that was present, leaving absent ones at the record's defaults. A bitmask tracks whether
 * the constructor argument id arrived, choosing between a direct constructor call and a reflective
 * call to the Kotlin defaults constructor. toJson writes all sixteen properties in a fixed order.
 */
package com.lornefen.kids.coloring.db.record

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class ColorRecordJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<ColorRecord>(){
    /**
     * Key order here fixes the indices selectName returns, so the when branches in fromJson must
     * stay aligned with it: index 0 is id, 15 is versionCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "areaCount",
            "coloringId", "fillingTime", "isDelete", "recordList", "useMagicTimes", "usePropTimes",
            "createTime", "dataId", "isSync", "platform", "syncTimestamp", "updateTime", "userId",
            "versionCode")

    /**
     * Each typed adapter is reused for every property of its type, e.g. longAdapter also reads
     * fillingTime, createTime, syncTimestamp and updateTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "areaCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "coloringId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isDelete")

    /**
     * Element type is boxed Int because a generic list cannot hold primitives.
     */
    private val listOfIntAdapter: JsonAdapter<MutableList<Int>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Int::class.javaObjectType), emptySet(), "recordList")

    @Volatile
    private var constructorRef: Constructor<ColorRecord>? = null

    
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ColorRecord {
        // Unlike the other locals, id starts at 0 rather than null, because it is passed straight
        // to the constructor even when the key is absent.
        var id: Long? = 0
        var areaCount: Int? = null
        var coloringId: String? = null
        var fillingTime: Long? = null
        var isDelete: Boolean? = null
        var recordList: MutableList<Int>? = null
        var useMagicTimes: Int? = null
        var usePropTimes: Int? = null
        var createTime: Long? = null
        var dataId: String? = null
        var isSync: Boolean? = null
        var platform: Int? = null
        var syncTimestamp: Long? = null
        var updateTime: Long? = null
        var userId: String? = null
        var versionCode: Int? = null
        // All bits set means every defaultable constructor parameter is still missing; bit 0
        // stands for id and is cleared when id is read.
        var mask0 = -1
        reader.beginObject()
        var localConstructor: Constructor<ColorRecord>?
        while (reader.hasNext()) {
            // Unknown names return -1; a repeated known key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {

                    // Both name and value are skipped so the reader ends up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any known key throws through Util.unexpectedNull rather than
                    // falling back to a default.
                    id = this.longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 turns -1 into -2, the value checked after the loop.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> areaCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaCount",
                        "areaCount", reader)

                2 -> coloringId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coloringId", "coloringId", reader)

                3 -> fillingTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillingTime",
                        "fillingTime", reader)

                4 -> isDelete = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDelete",
                        "isDelete", reader)

                5 -> recordList = this.listOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recordList", "recordList", reader)

                6 -> useMagicTimes = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("useMagicTimes", "useMagicTimes", reader)

                7 -> usePropTimes = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("usePropTimes", "usePropTimes", reader)

                8 -> createTime = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createTime", "createTime", reader)

                9 -> dataId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dataId", "dataId", reader)

                10 -> isSync = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSync", "isSync", reader)

                11 -> platform = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)

                12 -> syncTimestamp = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("syncTimestamp", "syncTimestamp", reader)

                13 -> updateTime = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)

                14 -> userId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)

                15 -> versionCode = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("versionCode", "versionCode", reader)
            }
        }
        reader.endObject()
        // -2 means id was present, so the primary constructor takes it directly, e.g.
        // {"id":5,"coloringId":"a1"} gives ColorRecord(5) with coloringId "a1".
        if (mask0 == -2) {
            return ColorRecord(id!!).apply {
                // Each elvis keeps the field's declared default when the key never appeared, since
                // that local stays null.
                this.areaCount = areaCount ?: this.areaCount
                this.coloringId = coloringId ?: this.coloringId
                this.fillingTime = fillingTime ?: this.fillingTime
                this.isDelete = isDelete ?: this.isDelete
                this.recordList = recordList ?: this.recordList
                this.useMagicTimes = useMagicTimes ?: this.useMagicTimes
                this.usePropTimes = usePropTimes ?: this.usePropTimes
                this.createTime = createTime ?: this.createTime
                this.dataId = dataId ?: this.dataId
                this.isSync = isSync ?: this.isSync
                this.platform = platform ?: this.platform
                this.syncTimestamp = syncTimestamp ?: this.syncTimestamp
                this.updateTime = updateTime ?: this.updateTime
                this.userId = userId ?: this.userId
                this.versionCode = versionCode ?: this.versionCode
            
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Looks up the (Long, Int mask, marker) constructor Kotlin provides for default
                // arguments; a set mask bit tells it to ignore the passed value and use the
                // declared default.
                localConstructor = ColorRecord::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
        }
        // Reached only when id was absent: e.g. {"coloringId":"a1"} leaves mask0 at -1, so the
        // passed 0 gives way to id's default, and the apply block then fills in coloringId.
        return localConstructor!!.newInstance(id,
                mask0, 
                null).apply {
                            this.areaCount = areaCount ?: this.areaCount
                            this.coloringId = coloringId ?: this.coloringId
                            this.fillingTime = fillingTime ?: this.fillingTime
                            this.isDelete = isDelete ?: this.isDelete
                            this.recordList = recordList ?: this.recordList
                            this.useMagicTimes = useMagicTimes ?: this.useMagicTimes
                            this.usePropTimes = usePropTimes ?: this.usePropTimes
                            this.createTime = createTime ?: this.createTime
                            this.dataId = dataId ?: this.dataId
                            this.isSync = isSync ?: this.isSync
                            this.platform = platform ?: this.platform
                            this.syncTimestamp = syncTimestamp ?: this.syncTimestamp
                            this.updateTime = updateTime ?: this.updateTime
                            this.userId = userId ?: this.userId
                            this.versionCode = versionCode ?: this.versionCode
        
                        }
    }

    
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ColorRecord?) {
        // Null values are rejected; nullable callers need the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, defaults included, so the output always has the
        // same sixteen keys in this order.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("areaCount")
        this.intAdapter.toJson(writer, value.areaCount)
        writer.name("coloringId")
        this.stringAdapter.toJson(writer, value.coloringId)
        writer.name("fillingTime")
        this.longAdapter.toJson(writer, value.fillingTime)
        writer.name("isDelete")
        this.booleanAdapter.toJson(writer, value.isDelete)
        writer.name("recordList")
        this.listOfIntAdapter.toJson(writer, value.recordList)
        writer.name("useMagicTimes")
        this.intAdapter.toJson(writer, value.useMagicTimes)
        writer.name("usePropTimes")
        this.intAdapter.toJson(writer, value.usePropTimes)
        writer.name("createTime")
        this.longAdapter.toJson(writer, value.createTime)
        writer.name("dataId")
        this.stringAdapter.toJson(writer, value.dataId)
        writer.name("isSync")
        this.booleanAdapter.toJson(writer, value.isSync)
        writer.name("platform")
        this.intAdapter.toJson(writer, value.platform)
        writer.name("syncTimestamp")
        this.longAdapter.toJson(writer, value.syncTimestamp)
        writer.name("updateTime")
        this.longAdapter.toJson(writer, value.updateTime)
        writer.name("userId")
        this.stringAdapter.toJson(writer, value.userId)
        writer.name("versionCode")
        this.intAdapter.toJson(writer, value.versionCode)
        writer.endObject()
    }

    /**
     * 39 is only the initial builder capacity; the result is "GeneratedJsonAdapter(ColorRecord)".
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ColorRecord")
            append(')')
        }


}
