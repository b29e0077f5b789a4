package repository

import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.UnlockRecord

object ActionRecorder {

    /**
     * Stores an UnlockRecord saying that the user did actionCode for actionUid, e.g. bought
     * (buy_zalvador) the picture book with that uid. Reading such a record is what makes a book
     * paid, so only a purchase the server has accepted may call this.
     */
    fun record(userId: String, actionCode: String, actionUid: String) {
        val record = UnlockRecord().apply {
            this.userId = userId
            this.actionCode = actionCode
            this.actionUid = actionUid
        }
        record.reset()
        BoxStoreHolder.store?.boxFor(UnlockRecord::class.java)?.put(record)
    }
}
