package zalvador

import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntityInfo
import io.objectbox.query.QueryBuilder

object ZalvaDorDBHelper {

    /**
     * Stores the picture book under its uid: a row already stored for that uid is overwritten, so
     * loading the same book again never adds a second row.
     */
    fun upsertZalvaDorEntity(entity: ZalvaDorEntity) {
        val box = BoxStoreHolder.store?.boxFor(ZalvaDorEntity::class.java) ?: return
        val stored = box.query()
            .equal(ZalvaDorEntityInfo.uidProperty, entity.uid, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .use { it.findFirst() }
        if (stored != null) {
            entity.id = stored.id
        }
        box.put(entity)
    }
}
