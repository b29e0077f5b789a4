/*
 * Carries four string label arrays keyed by an id, and parcels them in a fixed order. Only id is
 * in the primary constructor, so the data class's equals, hashCode and toString look at id alone
 * and ignore the arrays.
 */
package com.lornefen.kids.coloring.module.fillcolor.dao

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelMap(val id: Long = 0) : Parcelable {

    var contentLabel: Array<String> = arrayOf()
    var specialLabel: Array<String> = arrayOf()
    var effectLabel: Array<String> = arrayOf()
    var musicLabel: Array<String> = arrayOf()

    /**
     * Reads the id and then the arrays in the order writeToParcel writes them; a null array
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
        contentLabel = parcel.createStringArray() ?: arrayOf()
        specialLabel = parcel.createStringArray() ?: arrayOf()
        effectLabel = parcel.createStringArray() ?: arrayOf()
        musicLabel = parcel.createStringArray() ?: arrayOf()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeStringArray(contentLabel)
        parcel.writeStringArray(specialLabel)
        parcel.writeStringArray(effectLabel)
        parcel.writeStringArray(musicLabel)
    }

    companion object CREATOR : Parcelable.Creator<LabelMap> {
        override fun createFromParcel(parcel: Parcel): LabelMap {
            return LabelMap(parcel)
        }

        override fun newArray(size: Int): Array<LabelMap?> {
            return arrayOfNulls(size)
        }
    }
}
