/*
 * Saves coloring entities in the ObjectBox store held by BoxStoreHolder, matching an existing row
 * first by coloring id and then by ColoringEntityFilter, so a save updates the matched row instead
 * of adding one. saveColoringEntity2DB is the entry point and reports failures to Crashlytics
 * instead of throwing.
 */
package app.db.fillcolor

import app.coloring.copyFrom
import app.coloring.query.ColoringEntityFilter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo
import io.objectbox.query.QueryBuilder

object ColorEntityDBHelper {

    /**
     * Returns null when no store is open; with several case-insensitive matches, only the first is
     * returned.
     */
    fun findByColoringId(coloringId: String): ColoringEntity? {
        val boxStore = BoxStoreHolder.store ?: return null
        val query = boxStore.boxFor(ColoringEntity::class.java) ?: return null
        return query.query().apply {
            equal(ColoringEntityEntityInfo.coloringIdProperty, coloringId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }.build().findFirst()
    }

    suspend fun upsertColoringEntity(db: ColoringEntity) {
        val boxStore = BoxStoreHolder.store
        val exist = boxStore?.boxFor(ColoringEntity::class.java)?.query()?.apply {
            filter(ColoringEntityFilter(db))
        }?.build()?.find()?.firstOrNull() ?: db

        // With no filter match, exist is db itself, so the id stays as it was and put inserts a
        // new row when it is zero.
        db.id = exist.id

        BoxStoreHolder.store?.boxFor(ColoringEntity::class.java)?.put(db)
    }

    suspend fun saveColoringEntity2DB(db: ColoringEntity) {
        try {
            val exist = findByColoringId(db.coloringId)
            if (exist == null) {
                upsertColoringEntity(db)
            } else {
                exist.copyFrom(db)
                BoxStoreHolder.store?.boxFor(ColoringEntity::class.java)?.put(exist)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
