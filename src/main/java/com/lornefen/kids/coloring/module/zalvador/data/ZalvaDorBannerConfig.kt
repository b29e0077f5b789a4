/*
 * Holds two strings, dataId and dataSetCode, both empty by default.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZalvaDorBannerConfig {
    var dataId: String = ""
    var dataSetCode: String = ""
}
