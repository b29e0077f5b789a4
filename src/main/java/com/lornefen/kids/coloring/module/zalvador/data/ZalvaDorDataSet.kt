/*
 * Holds one picture-book data set: its text fields, its entry list, its paging info, its data type
 * and its display config. The data set can be read from JSON and passed between Android components
 * as a Parcelable. writeToParcel and createFromParcel work as a pair: CREATOR reads the values
 * back in exactly the order they were written, so the two methods must change together.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import android.os.Parcel
import android.os.Parcelable
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.squareup.moshi.JsonClass

/**
 * 图画书
 */
@JsonClass(generateAdapter = true)
class ZalvaDorDataSet : Parcelable {
    var title: String = ""
    var description: String = ""
    var list: List<ZalvaDorEntity> = mutableListOf()
    var dataSetCode: String = ""
    var icon: String = ""
    var pageInfo: PageInfo = PageInfo()
    var dataType: String = ""
    var config: ZalvaDorDataSetConfig = ZalvaDorDataSetConfig()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(dataSetCode)
        dest.writeString(icon)
        dest.writeString(dataType)
        dest.writeParcelable(config, flags)
    }

    /**
     * A null result from readString becomes "", and a missing config becomes a new default, so no
     * property is left null.
     */
    companion object CREATOR : Parcelable.Creator<ZalvaDorDataSet> {
        override fun createFromParcel(parcel: Parcel): ZalvaDorDataSet {
            val ZalvaDorDataSet = ZalvaDorDataSet()
            ZalvaDorDataSet.title = parcel.readString().orEmpty()
            ZalvaDorDataSet.description = parcel.readString().orEmpty()
            ZalvaDorDataSet.dataSetCode = parcel.readString().orEmpty()
            ZalvaDorDataSet.icon = parcel.readString().orEmpty()
            ZalvaDorDataSet.dataType = parcel.readString().orEmpty()
            // Passing the class loader of ZalvaDorDataSetConfig lets the parcel rebuild the nested
            // Parcelable through that class's own CREATOR.
            ZalvaDorDataSet.config = parcel.readParcelable<ZalvaDorDataSetConfig>(
                ZalvaDorDataSetConfig::class.java.classLoader) ?: ZalvaDorDataSetConfig()
            return ZalvaDorDataSet
        }

        override fun newArray(size: Int): Array<ZalvaDorDataSet?> {
            return arrayOfNulls(size)
        }
    }
}
