/*
 * ObjectBox entity, Moshi-serializable and Parcelable, holding one user's coloring progress for
 * one coloring id. Equality, hashCode and buildKey all use the same userId and coloringId pair.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lornefen.kids.coloring.db.record

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import io.objectbox.annotation.Entity
import app.storage.SyncableRecord

@JsonClass(generateAdapter = true)
@Entity
class ColorRecord(
    var id: Long = 0
): SyncableRecord(),Parcelable {
    var coloringId: String = ""
    var recordList:MutableList<Int> = mutableListOf()
    var areaCount: Int = 0
    var usePropTimes: Int = 0
    var useMagicTimes: Int = 0
    var fillingTime: Long = 0
    var isDelete = false

    /**
     * Joins userId and coloringId with an underscore, e.g. user "u1" and coloring "c9" give
     * "u1_c9".
     */
    fun buildKey():String{
        return "${userId}_${coloringId}"
    }

    /**
     * Reads id first to call the primary constructor; recordList and fillingTime are not in the
     * parcel, so they keep their defaults (empty list, 0).
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        userId = parcel.readString()?:""
        coloringId = parcel.readString()?:""
        platform = parcel.readInt()
        versionCode = parcel.readInt()
        areaCount = parcel.readInt()
        usePropTimes = parcel.readInt()
        useMagicTimes = parcel.readInt()
        updateTime = parcel.readLong()
        createTime = parcel.readLong()
        isSync = parcel.readByte() != 0.toByte()
        syncTimestamp = parcel.readLong()
        isDelete = parcel.readByte() != 0.toByte()
    }

    /**
     * Two records match when userId and coloringId match, even if their id, progress or timestamps
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ColorRecord
        if (userId != other.userId) return false
        if (coloringId != other.coloringId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + coloringId.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userId)
        parcel.writeString(coloringId)
        parcel.writeInt(platform)
        parcel.writeInt(versionCode)
        parcel.writeInt(areaCount)
        parcel.writeInt(usePropTimes)
        parcel.writeInt(useMagicTimes)
        parcel.writeLong(updateTime)
        parcel.writeLong(createTime)
        // Booleans travel as a single byte, 1 for true and 0 for false, matching the readByte
        // comparison in the Parcel constructor.
        parcel.writeByte(if (isSync) 1 else 0)
        parcel.writeLong(syncTimestamp)
        parcel.writeByte(if (isDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorRecord> {
        override fun createFromParcel(parcel: Parcel): ColorRecord {
            return ColorRecord(parcel)
        }

        override fun newArray(size: Int): Array<ColorRecord?> {
            return arrayOfNulls(size)
        }
    }


}
