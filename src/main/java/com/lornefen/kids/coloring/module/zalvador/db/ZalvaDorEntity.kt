/*
 * Describes a purchasable group of drawings that is stored with ObjectBox, marked for Moshi
 * without a generated adapter, and passed between Android components as a Parcelable. Persisted
 * fields hold catalogue data. The transient flags hasPaid, finishedCount and hasCollected carry
 * per-session purchase and progress state, which the unlock and progress helpers read.
 */
package com.lornefen.kids.coloring.module.zalvador.db

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlin.jvm.Transient

@Entity
@JsonClass(generateAdapter = false)
class ZalvaDorEntity @JvmOverloads constructor(
    @Id
    var id: Long = 0
) : Parcelable {
    var uid: String = ""
    var skuId: String = ""
    var discount: Int = 100
    var type: String = ""
    var themeColor: String = ""
    var name: String = ""
    var instruction: String = ""
    var bannerUrl: String = ""
    var drawingList: List<String> = ArrayList()
    var price: Int = 0
    var drawingNum: Int = 0

    @Transient
    var hasPaid: Boolean = false

    val isFree: Boolean get() = price <= 0

    /**
     * A price of 0 or below counts as free and always unlocked. For example, price 0 is unlocked
     * whatever hasPaid says, while price 30 is unlocked only once hasPaid is true.
     */
    val isUnlocked: Boolean
        get() = if (price > 0) {
            hasPaid
        } else true

    /**
     * Refreshes catalogue fields from another instance but keeps this object's id, uid and
     * transient purchase and progress state; drawingList is shared by reference, not copied.
     */
    fun copyFrom(zalvaDorEntity: ZalvaDorEntity) {
        price = zalvaDorEntity.price
        skuId = zalvaDorEntity.skuId
        discount = zalvaDorEntity.discount
        type = zalvaDorEntity.type
        themeColor = zalvaDorEntity.themeColor
        name = zalvaDorEntity.name
        instruction = zalvaDorEntity.instruction
        bannerUrl = zalvaDorEntity.bannerUrl
        drawingNum = zalvaDorEntity.drawingNum
        drawingList = zalvaDorEntity.drawingList
    }

    // 动态统计字段，非持久化
    @Transient
    var finishedCount: Int = 0 // 完成数量

    /**
     * Reads fields in exactly the order writeToParcel writes them; id and drawingList are not in
     * the parcel, so they come back as 0 and an empty list.
     */
    constructor(parcel: Parcel) : this() {
        uid = parcel.readString() ?: ""
        price = parcel.readInt()
        skuId = parcel.readString() ?: ""
        discount = parcel.readInt()
        type = parcel.readString() ?: ""
        themeColor = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        instruction = parcel.readString() ?: ""
        bannerUrl = parcel.readString() ?: ""
        drawingNum = parcel.readInt()
        hasPaid = parcel.readByte() != 0.toByte()
        finishedCount = parcel.readInt()
        hasCollected = parcel.readByte() != 0.toByte()
    }

    fun getProgress(): Float {
        // Returns the percentage finished; for example, 3 of 12 gives 25.0. With drawingNum 0 the
        // float division yields NaN or Infinity instead of throwing.
        return finishedCount * 100f / drawingNum
    }

    fun getProgressText(): String {
        // Shows "3/12" once anything is finished, otherwise just the total, such as "12".
        return if (finishedCount > 0) "$finishedCount/$drawingNum" else "$drawingNum"
    }

    fun isFinished(): Boolean {
        // Uses exact equality, so with drawingNum 0 and nothing finished this returns true.
        return finishedCount == drawingNum
    }

    @Transient
    var hasCollected: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(price)
        parcel.writeString(skuId)
        parcel.writeInt(discount)
        parcel.writeString(type)
        parcel.writeString(themeColor)
        parcel.writeString(name)
        parcel.writeString(instruction)
        parcel.writeString(bannerUrl)
        parcel.writeInt(drawingNum)
        parcel.writeByte(if (hasPaid) 1 else 0)
        parcel.writeInt(finishedCount)
        parcel.writeByte(if (hasCollected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZalvaDorEntity> {
        override fun createFromParcel(parcel: Parcel): ZalvaDorEntity {
            return ZalvaDorEntity(parcel)
        }

        override fun newArray(size: Int): Array<ZalvaDorEntity?> {
            return arrayOfNulls(size)
        }
    }

}
