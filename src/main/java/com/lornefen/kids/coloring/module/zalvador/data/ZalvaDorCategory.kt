/*
 * Holds a list of ZalvaDorDataSet entries, empty until filled.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

/**
 * 图书分类数据列表
 */
@JsonClass(generateAdapter = true)
class ZalvaDorCategory {
    var dataSets: MutableList<ZalvaDorDataSet> = mutableListOf()
}
