/*
 * Holds one coloring picture's metadata as an ObjectBox entity that Moshi can read from JSON and
 * that Android can pass between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in the same order and with matching types, because a Parcel
 * carries no field names. equals and hashCode compare content fields only, leaving out the id and
 * several others.
 */
package com.lornefen.kids.coloring.module.fillcolor.dao

import android.os.Parcel
import android.os.Parcelable
import com.lornefen.kids.coloring.db.record.ColorRecord
import io.objectbox.annotation.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = false)
class ColoringEntity(
    var id: Long = 0
) : Parcelable {
    var difficulty: Int = 0
    var drawingPriceUnit = ""
    var labelMap: LabelMap = LabelMap()
    var name = ""
    var description = ""
    var price: Int = 0
    var resType = ""
    var thumbnailFile = ""
    var gifFile = ""
    var finishFile = ""
    /**
     * JSON reads and writes this property under the key uid, so the property can be renamed
     * without changing the JSON.
     */
    @Json(name = "uid")
    var coloringId = ""
    var unlockModeList: Array<String> = arrayOf()
    var zipFile = ""
    var zipEncrypt: Boolean = false
    var author = ""
    /**
     * Stays null when no size is known; writeValue and readValue carry that null through a Parcel,
     * which writeInt could not.
     */
    var width: Int? = null
    var height: Int? = null
    var colorRecord: ColorRecord? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or dropping one read
     * shifts every later field onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
        difficulty = parcel.readInt()
        drawingPriceUnit = parcel.readString() ?: ""
        // A null parcelable falls back to an empty LabelMap so the property stays non-null.
        labelMap = parcel.readParcelable(LabelMap::class.java.classLoader) ?: LabelMap()
        name = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        price = parcel.readInt()
        resType = parcel.readString() ?: ""
        thumbnailFile = parcel.readString() ?: ""
        gifFile = parcel.readString() ?: ""
        finishFile = parcel.readString() ?: ""
        coloringId = parcel.readString() ?: ""
        unlockModeList = parcel.createStringArray() ?: arrayOf()
        zipFile = parcel.readString() ?: ""
        // Written as 1 for true and 0 for false, so any nonzero byte reads as true.
        zipEncrypt = parcel.readByte() != 0.toByte()
        author = parcel.readString() ?: ""
        width = parcel.readValue(Int::class.java.classLoader) as? Int
        height = parcel.readValue(Int::class.java.classLoader) as? Int
        colorRecord = parcel.readParcelable(ColorRecord::class.java.classLoader)
    }

    /**
     * Two entities with different id, labelMap, unlockModeList, width or height still count as
     * equal when every field checked here matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val coloring = other as ColoringEntity

        if (difficulty != coloring.difficulty) return false
        if (drawingPriceUnit != coloring.drawingPriceUnit) return false
        if (price != coloring.price) return false
        if (resType != coloring.resType) return false
        if (thumbnailFile != coloring.thumbnailFile) return false
        if (gifFile != coloring.gifFile) return false
        if (finishFile != coloring.finishFile) return false
        if (coloringId != coloring.coloringId) return false
        if (zipFile != coloring.zipFile) return false
        if (zipEncrypt != coloring.zipEncrypt) return false
        if (name != coloring.name) return false
        if (description != coloring.description) return false
        if (author != coloring.author) return false
        if (colorRecord != coloring.colorRecord) return false

        return true
    }

    /**
     * Hashes a subset of the fields that equals compares (description is left out), so equal
     * entities always get equal hashes. Each step multiplies by 31 and adds the next field's hash,
     * in Int arithmetic that wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = difficulty
        result = 31 * result + drawingPriceUnit.hashCode()
        result = 31 * result + price
        result = 31 * result + resType.hashCode()
        result = 31 * result + thumbnailFile.hashCode()
        result = 31 * result + gifFile.hashCode()
        result = 31 * result + finishFile.hashCode()
        result = 31 * result + coloringId.hashCode()
        result = 31 * result + zipFile.hashCode()
        result = 31 * result + zipEncrypt.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + (colorRecord?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(difficulty)
        parcel.writeString(drawingPriceUnit)
        parcel.writeParcelable(labelMap, flags)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(price)
        parcel.writeString(resType)
        parcel.writeString(thumbnailFile)
        parcel.writeString(gifFile)
        parcel.writeString(finishFile)
        parcel.writeString(coloringId)
        parcel.writeStringArray(unlockModeList)
        parcel.writeString(zipFile)
        parcel.writeByte(if (zipEncrypt) 1 else 0)
        parcel.writeString(author)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeParcelable(colorRecord, flags)
    }

    /**
     * Android looks up a static field named CREATOR to rebuild this class from a Parcel; naming
     * the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<ColoringEntity> {
        override fun createFromParcel(parcel: Parcel): ColoringEntity {
            return ColoringEntity(parcel)
        }

        override fun newArray(size: Int): Array<ColoringEntity?> {
            return arrayOfNulls(size)
        }
    }
}
