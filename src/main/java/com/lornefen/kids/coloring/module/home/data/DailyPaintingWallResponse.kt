/*
 * Holds one page of DailyPaintingWall entries plus its PageInfo, defaulting to an empty list and a
 * new PageInfo() when JSON omits them.
 */
package com.lornefen.kids.coloring.module.home.data

import com.lornefen.kids.coloring.module.home.dao.DailyPaintingWall
import com.lornefen.kids.coloring.module.zalvador.data.PageInfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DailyPaintingWallResponse {
    var dataList: MutableList<DailyPaintingWall> = mutableListOf()
    var pageInfo: PageInfo = PageInfo()
}
