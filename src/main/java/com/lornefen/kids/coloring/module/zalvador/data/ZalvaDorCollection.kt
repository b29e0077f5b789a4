/*
 * Bundles the banner collection and category data, each starting as a freshly constructed, empty
 * instance.
 */
package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZalvaDorCollection {
    var bannerCollection: ZalvaDorBannerCollection = ZalvaDorBannerCollection()
    var category: ZalvaDorCategory = ZalvaDorCategory()
}
