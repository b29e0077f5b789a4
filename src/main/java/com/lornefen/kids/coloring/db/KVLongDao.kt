/*
 * ObjectBox row for one Long value; every field has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package com.lornefen.kids.coloring.db

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class KVLongDao(
    @Id
    var id: Long = 0,
    var key: String = "",
    var value: Long = 0L,
    var userID: String = ""
)
