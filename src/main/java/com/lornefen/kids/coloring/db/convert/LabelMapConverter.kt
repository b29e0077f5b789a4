/*
 * Stores a LabelMap property as JSON text, building a Moshi adapter from JsonMapper.moshi() on
 * each call in both directions.
 */
package com.lornefen.kids.coloring.db.convert

import com.lornefen.kids.coloring.module.fillcolor.dao.LabelMap
import com.squareup.moshi.JsonAdapter
import io.objectbox.converter.PropertyConverter
import java.io.IOException
import app.json.JsonMapper

class LabelMapConverter : PropertyConverter<LabelMap, String> {
    override fun convertToDatabaseValue(entityProperty: LabelMap): String {
        val moshi = JsonMapper.moshi()
        val jsonAdapter = moshi.adapter(LabelMap::class.java)
        return jsonAdapter.toJson(entityProperty)
    }

    @Throws(IOException::class)
    override fun convertToEntityProperty(databaseValue: String?): LabelMap {
        // A null column or a JSON literal null both leave labelMap null, which the final elvis
        // replaces with an empty LabelMap, so callers never receive null; malformed JSON
        // propagates from fromJson.
        var labelMap: LabelMap? = null
        if (databaseValue == null) {
            labelMap = null
        } else {
            val moshi = JsonMapper.moshi()
            val jsonAdapter: JsonAdapter<LabelMap> = moshi.adapter(LabelMap::class.java)
            labelMap = jsonAdapter.fromJson(databaseValue)
        }
        return labelMap ?: LabelMap()
    }
}
