/*
 * Holds two gem amounts, coloringGems and checkInGems, each 0 by default.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MissionRewardInfo(
        var coloringGems: Int = 0,

        var checkInGems: Int = 0,
)
