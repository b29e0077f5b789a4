/*
 * Holds a times count and a gems amount, both 0 by default.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NormalRewardInfo(
        var times: Int = 0,

        var gems: Int = 0,
)
