/*
 * Holds a list of ColoringEntity items and a Long date. The class can be read from JSON through
 * Moshi and passed between Android components as a Parcelable. Parcel order is date first, then
 * the list, and createFromParcel must read in that same order.
 */
package com.lornefen.kids.coloring.module.paintingwall.dao

import android.os.Parcel
import android.os.Parcelable

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity

import com.squareup.moshi.JsonClass

/**
 * 作品墙
 */
@JsonClass(generateAdapter = true)
class PaintingWallInfo : Parcelable {
    @JvmField var dataList: MutableList<ColoringEntity> = mutableListOf()
    @JvmField var date: Long = 0L

    companion object CREATOR : Parcelable.Creator<PaintingWallInfo> {
        override fun createFromParcel(parcel: Parcel): PaintingWallInfo {
            val paintingWallInfo = PaintingWallInfo()
            paintingWallInfo.date = parcel.readLong()
            // readList appends into the fresh, empty dataList and rebuilds each element with
            // ColoringEntity's class loader.
            parcel.readList(paintingWallInfo.dataList, ColoringEntity::class.java.classLoader)
            return paintingWallInfo
        }

        override fun newArray(size: Int): Array<out PaintingWallInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        // Must stay second, matching the readList call that follows readLong in createFromParcel.
        parcel.writeList(dataList)
    }
}
