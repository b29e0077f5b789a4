package com.lornefen.kids.coloring.module.zalvador.data

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.squareup.moshi.JsonClass

/**
 * 发现绘本详情
 */
@JsonClass(generateAdapter = true)
data class ResponseDiscoveryDetail(
        var drawingNum: Int = 0,
        var bannerUrl: String = "",
        var drawingList: List<ColoringEntity> = mutableListOf(),
        var instruction: String = "",
        var name: String = "",
        var price: Int = 0,
        var type: String = "",
        var uid: String = "",
        var skuId: String = "",
        var themeColor: String = "",
        var discount: Int = 100, // 折扣
)
