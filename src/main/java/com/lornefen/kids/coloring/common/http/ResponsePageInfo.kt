/*
 * Moshi-parsed paging metadata; each of its four fields has a default.
 */
package com.lornefen.kids.coloring.common.http

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsePageInfo(
    val offset: Int = 0,
    val pageToken: String = "end",
    val size: Int = 0,
    val totalSize: Int = 0
) {

}
