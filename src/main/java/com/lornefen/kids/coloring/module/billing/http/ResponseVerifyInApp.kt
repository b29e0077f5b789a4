/*
 * A response object mapped by Moshi; any field missing from the JSON keeps these defaults.
 */
package com.lornefen.kids.coloring.module.billing.http

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseVerifyInApp {
    var isSuccess: Int = 0
    var isVip: Boolean = false
    var vipExpireTime: Long = 0
}
