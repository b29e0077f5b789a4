/*
 * ObjectBox entity recording a collect action by action code and uid; isCollected defaults to
 * true.
 */
package com.lornefen.kids.coloring.db.record

import io.objectbox.annotation.Entity
import app.storage.SyncableRecord

@Entity
class CollectionRecord(
    var id: Long = 0
): SyncableRecord() {
    var actionCode: String = ""
    var actionUid: String = ""
    var isCollected: Boolean = true
}
