/*
 * Keeps a user's collected picture-book entries in an ObjectBox store. addCollection writes a new
 * record already marked as collected. changeCollectState looks up the user's record for one book
 * and flips it, or creates it if none exists. It then reloads the book, passes it on with the user
 * to ZalvaDorHelper and posts a CollectionChangedEvent with the new state. When the store is null,
 * the record writes do nothing.
 */
package app.coloring.query

import app.db.zalvador.ZalvaDorHelper
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntityInfo
import org.greenrobot.eventbus.EventBus
import app.time.TimeProvider
import io.objectbox.query.QueryBuilder
import action.CollectPicBookAction
import event.CollectionChangedEvent

object CollectionDBHelper {

    fun addCollection(userId: String, actionCode: String, actionUid: String) {
        val record = CollectionRecord().apply {
            this.userId = userId
            this.actionCode = actionCode
            this.actionUid = actionUid
            this.isCollected = true
            this.createTime = TimeProvider.currentTime()
        }
        record.reset()
        BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.put(record)
    }

    suspend fun changeCollectState(userId: String, zalvaDorUid: String): Boolean {
        var isCollected = false
        val boxStore = BoxStoreHolder.store
        // All three fields are matched case-sensitively, and only the first match is used if
        // duplicates exist.
        val collectionRecord: CollectionRecord? =
            boxStore?.boxFor(CollectionRecord::class.java)?.query()?.apply {
                equal(CollectionRecordEntityInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                and()
                equal(
                    CollectionRecordEntityInfo.actionCodeProperty,
                    CollectPicBookAction.collect_zalvador.name, QueryBuilder.StringOrder.CASE_SENSITIVE
                )
                and()
                equal(CollectionRecordEntityInfo.actionUidProperty, zalvaDorUid, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }?.build()?.use { it.findFirst() }

        // An existing record is inverted and saved back; for example, collected true becomes
        // false, and false is returned.
        if (collectionRecord != null) {
            collectionRecord.isCollected = !collectionRecord.isCollected
            collectionRecord.reset()
            BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)
                ?.put(collectionRecord)
            isCollected = collectionRecord.isCollected
        } else {
            // No record means the book was never collected, so the first call creates one and
            // reports true.
            addCollection(
                userId,
                CollectPicBookAction.collect_zalvador.name,
                zalvaDorUid
            )
            isCollected = true
        }
        // The !! throws if the store is null or no book has this uid. This happens after the
        // collection change is already written.
        val book: ZalvaDorEntity =
            BoxStoreHolder.store?.boxFor(ZalvaDorEntity::class.java)?.query()?.apply {
                equal(ZalvaDorEntityInfo.uidProperty, zalvaDorUid, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }?.build()?.use { it.findFirst() }!!
        ZalvaDorHelper.handlePickBookData(book, userId)
        // The event is posted only after the book data has been handled, and it carries the same
        // state that is returned.
        EventBus.getDefault().post(CollectionChangedEvent(isCollected, book))
        return isCollected
    }


}
