/*
 * ObjectBox row storing one String value under a string key; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.lornefen.kids.coloring.db

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class KVStringDao(
    @Id
    var id: Long = 0,
    var key: String = "",
    var value: String = "",
    var userID: String = ""
)
