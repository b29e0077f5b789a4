/*
 * Holds a data set's background color string, which defaults to "". It carries the color through a
 * Parcel as a single string and reads it back as "" when the parcel gives null.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZalvaDorDataSetConfig : Parcelable {
    var bgColor: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
    }

    companion object CREATOR : Parcelable.Creator<ZalvaDorDataSetConfig> {
        override fun createFromParcel(parcel: Parcel): ZalvaDorDataSetConfig {
            val config = ZalvaDorDataSetConfig()
            config.bgColor = parcel.readString().orEmpty()
            return config
        }

        override fun newArray(size: Int): Array<ZalvaDorDataSetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
