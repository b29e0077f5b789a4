package app.db.fillcolor

import app.coloring.copyFrom
import app.coloring.query.ColoringEntityFilter
import app.crash.CrashReporter
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityInfo

object ColorEntityDBHelper {

    /**
     * Returns null when BoxStoreHolder has no store or no box for ColoringEntity.
     */
    fun findByColoringId(coloringId: String): ColoringEntity? {
        val boxStore = BoxStoreHolder.boxStore ?: return null
        val query = boxStore.e(ColoringEntity::class.java) ?: return null
        return query.e().apply {
            C(ColoringEntityInfo.coloringIdProperty, coloringId, 1)
        }.e().k()
    }

    suspend fun upsertColoringEntity(db: ColoringEntity) {
        val boxStore = BoxStoreHolder.boxStore
        val exist = boxStore?.e(ColoringEntity::class.java)?.e()?.apply {
            H(ColoringEntityFilter(db))
        }?.e()?.e()?.firstOrNull() ?: db

        // With no stored match, exist is db itself and its id stays unchanged; otherwise db takes
        // the stored row's id.
        db.id = exist.id

        BoxStoreHolder.boxStore?.e(ColoringEntity::class.java)?.d(db)
    }

    suspend fun saveColoringEntity2DB(db: ColoringEntity) {
        try {
            val exist = findByColoringId(db.coloringId)
            if (exist == null) {
                upsertColoringEntity(db)
            } else {
                // The stored entity, not db, is written back after copyFrom.
                exist.copyFrom(db)
                BoxStoreHolder.boxStore?.e(ColoringEntity::class.java)?.d(exist)
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }
}
