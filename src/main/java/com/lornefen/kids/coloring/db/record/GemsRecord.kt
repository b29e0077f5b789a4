/*
 * ObjectBox entity pairing an action code and uid with a stoneAdd count.
 */
package com.lornefen.kids.coloring.db.record

import io.objectbox.annotation.Entity
import app.storage.SyncableRecord

@Entity
class GemsRecord(
    var id: Long = 0
): SyncableRecord() {
    var actionCode: String = ""
    var actionUid: String = ""
    var stoneAdd: Int = 0
}
