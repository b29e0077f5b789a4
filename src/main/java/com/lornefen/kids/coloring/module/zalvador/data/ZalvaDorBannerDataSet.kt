/*
 * Holds one list of ZalvaDorBanner entries, empty until filled.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

/**
 * 图书Banner数据列表
 */
@JsonClass(generateAdapter = true)
class ZalvaDorBannerDataSet {
    var list: MutableList<ZalvaDorBanner> = mutableListOf()
}
