/*
 * ObjectBox row storing one Int value under a string key, tagged with a user ID string.
 */
package com.lornefen.kids.coloring.db

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
data class KVIntDao(
    @Id
    var id: Long = 0,
    var key: String = "",
    var value: Int = 0,
    var userID: String = ""
)
