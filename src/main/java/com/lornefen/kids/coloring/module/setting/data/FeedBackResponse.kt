/*
 * Holds the code and message returned after sending feedback.
 */
package com.lornefen.kids.coloring.module.setting.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedBackResponse {
    var code: String = ""
    var msg: String = ""
}
