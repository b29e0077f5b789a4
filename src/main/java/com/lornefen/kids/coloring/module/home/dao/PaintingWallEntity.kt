/*
 * Describes one painting on the wall: its size, difficulty, progress, an identifier, several file
 * names and a zipEncrypt flag, with a hand-written Parcel layout and Moshi JSON support.
 */
package com.lornefen.kids.coloring.module.home.dao

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaintingWallEntity : Parcelable {
    var width: Int = 0
    var height: Int = 0
    var difficulty: Int = 0

    var progress: Int = 0

    var uid: String = ""
    var doneFile: String = ""
    var thumbnailFile: String = ""
    var gifFile: String = ""
    /**
     * Defaults to true, so a JSON object without this key still comes out with the flag set.
     */
    var zipEncrypt: Boolean = true


    override fun describeContents(): Int = 0

    /**
     * The parcel order (four strings, width, height, flag byte, difficulty, progress) differs from
     * declaration order, and createFromParcel reads it back in the same sequence; reordering one
     * side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(uid)
            writeString(doneFile)
            writeString(thumbnailFile)
            writeString(gifFile)
            writeInt(width)
            writeInt(height)
            writeByte(if (zipEncrypt) 1 else 0)
            writeInt(difficulty)
            writeInt(progress)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaintingWallEntity> = PaintingWallEntityCreator()
    }


    private class PaintingWallEntityCreator : Parcelable.Creator<PaintingWallEntity> {
        override fun createFromParcel(parcel: Parcel): PaintingWallEntity {
            return PaintingWallEntity().apply {
                // A null string read back becomes an empty string, matching the field defaults.
                this.uid = parcel.readString() ?: ""
                this.doneFile = parcel.readString() ?: ""
                this.thumbnailFile = parcel.readString() ?: ""
                this.gifFile = parcel.readString() ?: ""
                this.width = parcel.readInt()
                this.height = parcel.readInt()
                this.zipEncrypt = parcel.readByte().toInt() != 0
                this.difficulty = parcel.readInt()
                this.progress = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<PaintingWallEntity?> = arrayOfNulls(size)

    }
}
