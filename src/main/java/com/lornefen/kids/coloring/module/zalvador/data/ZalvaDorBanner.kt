package com.lornefen.kids.coloring.module.zalvador.data

import com.squareup.moshi.JsonClass

/**
 * 图书Banner: bannerType "data_baby_album" opens the data set bannerConfigs.dataSetCode, and
 * bannerUrl is its image. Absent keys leave these defaults.
 */
@JsonClass(generateAdapter = true)
class ZalvaDorBanner {
    var bannerConfigs: ZalvaDorBannerConfig = ZalvaDorBannerConfig()
    var bannerTitle: String = ""
    var bannerType: String = ""
    var bannerUid: String = ""
    var bannerUrl: String = ""
    var remarkName: String = ""
}
