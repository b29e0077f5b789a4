package app.coloring.query

import app.db.zalvador.ZalvaDorHelper
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntityInfo
import org.greenrobot.eventbus.EventBus
import time.TimeProvider
import action.CollectPicBookAction
import event.CollectionChangedEvent

object CollectionDBHelper {

    fun addCollection(userId: String, actionCode: String, actionUid: String) {
        val record = CollectionRecord().apply {
            this.userId = userId
            this.actionCode = actionCode
            this.actionUid = actionUid
            this.isCollected = true
            this.createTime = TimeProvider.now()
        }
        record.update()
        BoxStoreHolder.getBoxStore()?.boxFor(CollectionRecord::class.java)?.put(record)
    }

    /**
     * Toggles the user's collect state for one picture book and returns the state after the
     * toggle.
     */
    suspend fun changeCollectState(userId: String, zalvaDorUid: String): Boolean {
        var isCollected = false
        val boxStore = BoxStoreHolder.getBoxStore()
        // Matches user, collect action and book together; only the first match is used.
        val collectionRecord: CollectionRecord? =
            boxStore?.boxFor(CollectionRecord::class.java)?.query()?.apply {
                equal(CollectionRecordEntityInfo.userId, userId)
                and()
                equal(
                    CollectionRecordEntityInfo.actionCode,
                    CollectPicBookAction.collect_zalvador.name
                )
                and()
                equal(CollectionRecordEntityInfo.actionUid, zalvaDorUid)
            }?.build()?.findFirst()

        if (collectionRecord != null) {
            // An existing record is flipped rather than deleted, so uncollecting keeps the row.
            collectionRecord.isCollected = !collectionRecord.isCollected
            collectionRecord.update()
            BoxStoreHolder.getBoxStore()?.boxFor(CollectionRecord::class.java)
                ?.put(collectionRecord)
            isCollected = collectionRecord.isCollected
        } else {
            // No record yet means this is the first collect, so the result is always true.
            addCollection(
                userId,
                CollectPicBookAction.collect_zalvador.name,
                zalvaDorUid
            )
            isCollected = true
        }
        // The book must exist locally: if it or the store is missing, !! throws, after the
        // collection change above has already been stored.
        val book: ZalvaDorEntity =
            BoxStoreHolder.getBoxStore()?.boxFor(ZalvaDorEntity::class.java)?.query()?.apply {
                equal(ZalvaDorEntityInfo.uid, zalvaDorUid)
            }?.build()?.findFirst()!!
        ZalvaDorHelper.updateCollected(book, userId)
        // Listeners receive the new state together with the book.
        EventBus.getDefault().post(CollectionChangedEvent(isCollected, book))
        return isCollected
    }


}
