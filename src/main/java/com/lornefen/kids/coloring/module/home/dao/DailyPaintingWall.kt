package com.lornefen.kids.coloring.module.home.dao

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DailyPaintingWall : Parcelable {
    var date: Long = 0
    var paintings: MutableList<PaintingWallEntity> = mutableListOf()

    override fun describeContents(): Int = 0

    // Only the date goes into the parcel; the painting list is not parceled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyPaintingWall> = DailyPaintingWallCreator()
    }

    private class DailyPaintingWallCreator : Parcelable.Creator<DailyPaintingWall> {
        override fun createFromParcel(parcel: Parcel): DailyPaintingWall {
            return DailyPaintingWall().apply {
                // Reads back only the long written by writeToParcel, so paintings is always an
                // empty list after a parcel round trip.
                date = parcel.readLong()
            }
        }

        override fun newArray(size: Int): Array<DailyPaintingWall?> = arrayOfNulls(size)
    }

}
