/*
 * Holds gems and bulbs amounts, both defaulting to 0 when not given.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewUserRewardInfo(
        var gems: Int = 0,

        var bulbs: Int = 0,
)
