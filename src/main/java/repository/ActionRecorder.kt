package repository

import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.UnlockRecord

object ActionRecorder {

    /**
     * Writes an unlock to the user's UnlockRecord ledger, e.g. "buy_zalvador" with the picture
     * book's uid; ZalvaDorHelper reads it back as the book's hasPaid.
     */
    fun record(userId: String, actionCode: String, actionUid: String) {
        val record = UnlockRecord()
        record.userId = userId
        record.actionCode = actionCode
        record.actionUid = actionUid
        record.reset()
        BoxStoreHolder.store?.boxFor(UnlockRecord::class.java)?.put(record)
    }
}
