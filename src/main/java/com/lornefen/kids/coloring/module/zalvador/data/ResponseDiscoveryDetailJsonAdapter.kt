/*
 * Reads and writes ResponseDiscoveryDetail as a JSON object with Moshi, mapping eleven named keys
 * to its constructor arguments. fromJson walks the object's keys and decodes each known one
 * through an int, string or ColoringEntity-list delegate adapter. It rejects explicit nulls and
 * clears one bit of a mask for each key it sees. When every key appeared it calls the primary
 * constructor directly; otherwise it passes the mask to the Kotlin defaults constructor, which is
 * looked up by reflection once and cached. toJson writes all eleven keys in a fixed order through
 * the same delegates.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ResponseDiscoveryDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseDiscoveryDetail>() {

    /**
     * The position of each name here is the index selectName returns, and index n owns bit n of
     * the mask in fromJson. Reordering these names means renumbering both the when branches and
     * the mask constants.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "drawingNum", "bannerUrl", "drawingList",
            "instruction", "name", "price", "type", "uid",
            "skuId", "themeColor", "discount"
        )

    /**
     * The string argument only names the property in error messages; this one int adapter serves
     * drawingNum, price and discount, and stringAdapter below serves every String field.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "drawingNum")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "bannerUrl")
    /**
     * Built from a parameterized List<ColoringEntity> type, so decoding each element is handed to
     * whatever adapter Moshi provides for ColoringEntity.
     */
    private val listOfColorAdapter = moshi.adapter<List<ColoringEntity>>(
        Types.newParameterizedType(List::class.java, ColoringEntity::class.java),
        emptySet(), "drawingList"
    )

    /**
     * Caches the reflected defaults constructor; volatile so a value stored by one thread is
     * visible to others, and if two threads race, both just perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseDiscoveryDetail>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResponseDiscoveryDetail {
        // Keys that never appear keep these initial values, but their mask bits stay set, so the
        // defaults constructor uses the declared defaults for those arguments instead.
        var drawingNum: Int? = 0
        var bannerUrl: String? = null
        var drawingList: List<ColoringEntity>? = null
        var instruction: String? = null
        var name: String? = null
        var price: Int? = 0
        var type: String? = null
        var uid: String? = null
        var skuId: String? = null
        var themeColor: String? = null
        var discount: Int? = 0

        var mask: Int

        reader.beginObject()

        // -1 has every bit set; each decoded key clears its own bit, so a bit still set afterwards
        // means that argument was absent.
        mask = -1
        // A duplicate key overwrites the earlier value, and clearing an already-clear bit changes
        // nothing.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    drawingNum = this.intAdapter.fromJson(reader)
                    // An explicit JSON null throws an error naming the key and reader path instead
                    // of falling back to a default; only absent keys get defaults.
                    if (drawingNum == null) {
                        throw Util.unexpectedNull(
                            "drawingNum",
                            "drawingNum", reader
                        )
                    }
                    // -2 is ~1 and clears bit 0; each later branch clears bit n with -(2^n)-1, for
                    // example -5 for bit 2 and -1025 for bit 10.
                    mask = mask and -2
                }

                1 -> {
                    bannerUrl = this.stringAdapter.fromJson(reader)
                    if (bannerUrl == null) {
                        throw Util.unexpectedNull(
                            "bannerUrl",
                            "bannerUrl", reader
                        )
                    }
                    mask = mask and -3
                }

                2 -> {
                    drawingList = this.listOfColorAdapter.fromJson(reader)
                    if (drawingList == null) {
                        throw Util.unexpectedNull(
                            "drawingList",
                            "drawingList", reader
                        )
                    }
                    mask = mask and -5
                }

                3 -> {
                    instruction = this.stringAdapter.fromJson(reader)
                    if (instruction == null) {
                        throw Util.unexpectedNull(
                            "instruction",
                            "instruction", reader
                        )
                    }
                    mask = mask and -9
                }

                4 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and -17
                }

                5 -> {
                    price = this.intAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                    mask = mask and -33
                }

                6 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and -65
                }

                7 -> {
                    uid = this.stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                    mask = mask and -129
                }

                8 -> {
                    skuId = this.stringAdapter.fromJson(reader)
                    if (skuId == null) {
                        throw Util.unexpectedNull("skuId", "skuId", reader)
                    }
                    mask = mask and -257
                }

                9 -> {
                    themeColor = this.stringAdapter.fromJson(reader)
                    if (themeColor == null) {
                        throw Util.unexpectedNull(
                            "themeColor",
                            "themeColor", reader
                        )
                    }
                    mask = mask and -513
                }

                10 -> {
                    discount = this.intAdapter.fromJson(reader)
                    if (discount == null) {
                        throw Util.unexpectedNull(
                            "discount",
                            "discount", reader
                        )
                    }
                    mask = mask and -1025
                }
            }
        }

        reader.endObject()
        // Eleven keys clear bits 0 through 10, leaving ~0x7FF, which is -2048. For example, if
        // only discount is missing, mask is -2048 | 1024 = -1024 and the reflective path runs.
        if (mask == -2048) {
            // All parameters set
            return ResponseDiscoveryDetail(
                drawingNum!!, bannerUrl as String, drawingList as MutableList<ColoringEntity>,
                instruction as String, name as String, price!!, type as String, uid as String,
                skuId as String, themeColor as String, discount!!
            )
        } else {
            // Reflection for default parameter values
            val localConstructor: Constructor<ResponseDiscoveryDetail>? = constructorRef ?: ResponseDiscoveryDetail::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                    .also { constructorRef = it }

            // Arguments follow the reflected signature: the eleven field values, then the mask as
            // the extra Int that selects which arguments to default, then null for the marker
            // parameter.
            return localConstructor!!.newInstance(
                drawingNum, bannerUrl, drawingList, instruction, name,
                price, type, uid, skuId, themeColor, discount, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseDiscoveryDetail?) {
        // Unlike fromJson, writing emits every key whether or not it held a default, so a
        // read-then-write turns missing keys into explicit ones.
        var value: ResponseDiscoveryDetail? =
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("drawingNum")
        this.intAdapter.toJson(writer, value!!.drawingNum)

        writer.name("bannerUrl")
        this.stringAdapter.toJson(writer, value.bannerUrl)

        writer.name("drawingList")
        this.listOfColorAdapter.toJson(writer, value.drawingList)

        writer.name("instruction")
        this.stringAdapter.toJson(writer, value.instruction)

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("price")
        this.intAdapter.toJson(writer, value.price)

        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)

        writer.name("uid")
        this.stringAdapter.toJson(writer, value.uid)

        writer.name("skuId")
        this.stringAdapter.toJson(writer, value.skuId)

        writer.name("themeColor")
        this.stringAdapter.toJson(writer, value.themeColor)

        writer.name("discount")
        this.intAdapter.toJson(writer, value.discount)

        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseDiscoveryDetail)"
    }
}
