/*
 * An ObjectBox entity holding one user's profile and bulb and gem counts. Its default id of 0
 * makes ObjectBox assign an id on the first put.
 */
package com.lornefen.kids.coloring.module.user

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class UserInfo(@Id var id: Long = 0) {
    var userId: String = ""
    var nickName: String = ""

    var ageIndex: Int = -1

    var sexIndex: Int = -1
    var bulb: Int = 0
    var gems: Int = 0
    var createTime: Long = 0
}
