/*
 * Holds five gem amounts, for days 5, 10, 15, 20 and 25, each defaulting to 0 when absent from
 * JSON.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckInRewardInfo(
        var day5Gems: Int = 0,

        var day10Gems: Int = 0,

        var day15Gems: Int = 0,

        var day20Gems: Int = 0,

        var day25Gems: Int = 0,
)
