/*
 * Paging metadata from JSON; every field defaults to empty or zero.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PageInfo {
    /** 本页的标识 */
    var pageToken: String = ""

    /** 本页条目个数 */
    var size: Int = 0

    /** 条目总数 */
    var totalSize: Int = 0
}
