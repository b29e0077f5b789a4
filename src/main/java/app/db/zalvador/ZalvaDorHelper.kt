package app.db.zalvador

import app.action.ActionType
import app.action.CollectZalvaDorAction
import app.coloring.query.QueryUtils
import app.repository.UserDataRepository
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordInfo
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.ColorRecordInfo
import com.lornefen.kids.coloring.db.record.UnlockRecord
import com.lornefen.kids.coloring.db.record.UnlockRecordInfo
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity

object ZalvaDorHelper {

    /**
     * Recomputes finishedCount, hasPaid and hasCollected from this user's records, then saves the
     * entity. Without a box store, flags become false and the count 0.
     */
    suspend fun handlePickBookData(entity: ZalvaDorEntity, userId: String) {
        var finishedCount = 0
        entity.drawingList.forEach { drawingId ->
            val record = BoxStoreHolder.boxStore?.e(ColorRecord::class.java)?.let {
                val builder = it.e()
                builder.C(ColorRecordInfo.userIdProperty, userId, 1)
                builder.b()
                QueryUtils.findEqual(builder, ColorRecordInfo.coloringIdProperty, drawingId, 1)
            } ?: emptyList()

            // A drawing counts once if any record has at least areaCount entries, e.g. 12 of 12
            // counts, 11 does not.
            if (record.any { r -> r.recordList.size >= r.areaCount }) {
                finishedCount += 1
            }
        }
        entity.finishedCount = finishedCount

        entity.hasPaid = BoxStoreHolder.boxStore?.e(UnlockRecord::class.java)?.let {
            val builder = it.e()
            builder.C(UnlockRecordInfo.userIdProperty, userId, 1)
            builder.b()
            builder.C(UnlockRecordInfo.actionCodeProperty, ActionType.buy_zalvador.name, 1)
            builder.b()
            QueryUtils.findEqual(builder, UnlockRecordInfo.actionUidProperty, entity.uid, 1)
        }?.isNotEmpty() ?: false

        // Collection records can carry isCollected false, so only a record with isCollected set
        // marks the book collected.
        entity.hasCollected = BoxStoreHolder.boxStore?.e(CollectionRecord::class.java)?.let {
            val builder = it.e()
            builder.C(CollectionRecordInfo.userIdProperty, userId, 1)
            builder.b()
            builder.C(CollectionRecordInfo.actionCodeProperty, CollectZalvaDorAction.collect_zalvador.name, 1)
            builder.b()
            QueryUtils.findEqual(builder, CollectionRecordInfo.actionUidProperty, entity.uid, 1)
        }?.any { it.isCollected } ?: false

        UserDataRepository.saveZalvador(entity)
    }

}
