package com.lornefen.kids.coloring.module.setting.data

import nd.p_2

/**
 * Both fields default to empty strings, kept when a key is absent.
 */
@p_2(generateAdapter = true)
class FeedBackResponse {
    var code: String = ""
    var msg: String = ""
}
