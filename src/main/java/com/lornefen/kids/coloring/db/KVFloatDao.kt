/*
 * ObjectBox row storing one Float per key and user ID; id 0 lets ObjectBox assign a new id on put.
 */
package com.lornefen.kids.coloring.db

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class KVFloatDao(
    @Id
    var id: Long = 0,
    var key: String = "",
    var value: Float = 0f,
    var userID: String = ""
)
