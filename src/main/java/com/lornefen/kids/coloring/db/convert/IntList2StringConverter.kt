/*
 * Converts an ObjectBox integer-list property to and from one pipe-delimited string, so [3, 7, 12]
 * is stored as "3|7|12" and read back as a new mutable list.
 */
package com.lornefen.kids.coloring.db.convert

import android.text.TextUtils
import io.objectbox.converter.PropertyConverter

class IntList2StringConverter : PropertyConverter<MutableList<Int>?, String> {
    /**
     * Null or empty text yields an empty list; any token that is not an integer makes toInt throw
     * NumberFormatException.
     */
    override fun convertToEntityProperty(databaseValue: String?): MutableList<Int> {
        return if (!TextUtils.isEmpty(databaseValue)) {
            databaseValue!!.split("|").map { it.toInt() }.toMutableList()
        } else {
            ArrayList()
        }
    }

    override fun convertToDatabaseValue(entityProperty: MutableList<Int>?): String {
        return if (null != entityProperty && entityProperty.isNotEmpty()) {
            val str = StringBuilder()
            for (i in entityProperty.indices) {
                str.append(entityProperty[i].toString())
                if(i <entityProperty.size-1){
                    str.append("|")
                }
            }
            str.toString()
        } else {
            ""
        }
    }
}
