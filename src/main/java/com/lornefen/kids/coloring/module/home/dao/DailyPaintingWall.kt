/*
 * Holds one day's set of paintings, a date plus a list of PaintingWallEntity, so it can travel as
 * JSON through Moshi and across Android Parcels; the Parcel creator must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.lornefen.kids.coloring.module.home.dao

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DailyPaintingWall : Parcelable {
    var date: Long = 0
    var paintings: MutableList<PaintingWallEntity> = mutableListOf()

    override fun describeContents(): Int = 0

    // The date, then the painting list.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(date)
            writeTypedList(paintings)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyPaintingWall> = DailyPaintingWallCreator()
    }

    private class DailyPaintingWallCreator : Parcelable.Creator<DailyPaintingWall> {
        override fun createFromParcel(parcel: Parcel): DailyPaintingWall {
            return DailyPaintingWall().apply {
                date = parcel.readLong()
                // Fills the default empty list in place, so each entry is rebuilt with
                // PaintingWallEntity's own parcel layout.
                parcel.readTypedList(paintings, PaintingWallEntity.CREATOR)
            }
        }

        override fun newArray(size: Int): Array<DailyPaintingWall?> = arrayOfNulls(size)
    }

}
