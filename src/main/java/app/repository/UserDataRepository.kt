package app.repository

import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity

object UserDataRepository {

    // Stores the picture book with the flags and counts just worked out for it.
    fun saveZalvador(entity: ZalvaDorEntity) {
        BoxStoreHolder.store?.boxFor(ZalvaDorEntity::class.java)?.put(entity)
    }
}
