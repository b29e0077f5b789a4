/*
 * Wraps a mutable list of banner data sets, empty until assigned.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZalvaDorBannerCollection {
    var dataSets: MutableList<ZalvaDorBannerDataSet> = mutableListOf()
}
