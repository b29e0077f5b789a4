/*
 * ObjectBox entity storing one Boolean value under a string key, tagged with a user ID string.
 */
package com.lornefen.kids.coloring.db

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class KVBooleanDao(
    @Id
    var id: Long = 0,
    var key: String = "",
    var value: Boolean = false,
    var userID: String = ""
)
