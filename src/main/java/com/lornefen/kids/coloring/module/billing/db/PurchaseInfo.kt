/*
 * An ObjectBox entity for one stored purchase, with its user, product id, token and verify flag;
 * id 0 marks a new object, so ObjectBox assigns the id on put.
 */
package com.lornefen.kids.coloring.module.billing.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PurchaseInfo(
    @Id
    var id: Long = 0L
) {
    var userId: String = ""
    var skuId: String = ""
    var purchaseToken: String = ""
    var isVerify: Boolean = false
}
