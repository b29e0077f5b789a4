package app.db.zalvador

import action.ActionType
import action.CollectPicBookAction
import app.coloring.query.QueryUtils
import app.repository.UserDataRepository
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.ColorRecordInfo
import com.lornefen.kids.coloring.db.record.UnlockRecord
import com.lornefen.kids.coloring.db.record.UnlockRecordInfo
import io.objectbox.query.QueryBuilder
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity

/**
 * Fills in a picture book's derived state for one user from local records, then hands the entity
 * to UserDataRepository.saveZalvador. Three separate queries run against the ObjectBox store:
 * coloring progress for each drawing, unlock records and collection records, each matching the
 * user id case-insensitively. With no store open, finishedCount becomes zero, both flags become
 * false, and the entity is still saved.
 */
object ZalvaDorHelper {

    suspend fun handlePickBookData(entity: ZalvaDorEntity, userId: String) {
        var finishedCount = 0
        entity.drawingList.forEach { drawingId ->
            val record = BoxStoreHolder.store?.boxFor(ColorRecord::class.java)?.let {
                val builder = it.query()
                builder.equal(ColorRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                builder.and()
                QueryUtils.findEqual(builder, ColorRecordInfo.coloringIdProperty, drawingId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            } ?: emptyList()

            // A drawing counts once if any of its records has at least as many entries as
            // areaCount. For example, with drawings A, B and C where only A and C have a record
            // holding 12 entries for 12 areas, finishedCount is 2.
            if (record.any { r -> r.recordList.size >= r.areaCount }) {
                finishedCount += 1
            }
        }
        entity.finishedCount = finishedCount

        // Paid means at least one unlock record exists for this book's uid with the buy_zalvador
        // action code.
        entity.hasPaid = BoxStoreHolder.store?.boxFor(UnlockRecord::class.java)?.let {
            val builder = it.query()
            builder.equal(UnlockRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            builder.and()
            builder.equal(UnlockRecordInfo.actionCodeProperty, ActionType.buy_zalvador.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            builder.and()
            QueryUtils.findEqual(builder, UnlockRecordInfo.actionUidProperty, entity.uid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }?.isNotEmpty() ?: false

        // Unlike hasPaid, a matching record only counts when its isCollected flag is set.
        entity.hasCollected = BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.let {
            val builder = it.query()
            builder.equal(CollectionRecordEntityInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            builder.and()
            builder.equal(CollectionRecordEntityInfo.actionCodeProperty, CollectPicBookAction.collect_zalvador.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            builder.and()
            QueryUtils.findEqual(builder, CollectionRecordEntityInfo.actionUidProperty, entity.uid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }?.any { it.isCollected } ?: false

        UserDataRepository.saveZalvador(entity)
    }

}
