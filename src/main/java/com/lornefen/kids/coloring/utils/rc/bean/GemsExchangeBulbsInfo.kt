/*
 * Holds a gems amount and a bulbs amount, each 0 unless set.
 */
package com.lornefen.kids.coloring.utils.rc.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GemsExchangeBulbsInfo(
        var gems: Int = 0,

        var bulbs: Int = 0,
)
