package app.zalvador

import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecord_
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity
import database.ObjectBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ActionRecorder
import repository.CollectionRepository
import repository.QueryHelper

suspend fun ZalvaDorDetailActivity.purchaseSucCoroutine(zalvaDorId: String) {
    ActionRecorder.record("", "buy_zalvador", this.zalvaDorId)
    // A null store or no collected match counts as not collected, so a purchase also collects the
    // book unless it is already collected.
    val hasCollect = ObjectBox.store?.boxFor(CollectionRecord::class.java)?.let {
        val query = it.query()
        query.C(CollectionRecord_.itemId, zalvaDorId, 1)
        query.b()
        query.C(CollectionRecord_.actionCode, "collect_zalvador", 1)
        query.b()
        QueryHelper.findEqual(query, CollectionRecord_.zalvaDorId, this.zalvaDorId, 1)
    }?.any {
        it.isCollected
    } ?: false
    if (!hasCollect) {
        CollectionRepository.collectZalvaDor(zalvaDorId, this.zalvaDorId)
    }

    // UI updates run on the main thread and only while the activity is still active.
    withContext(Dispatchers.Main) {
        if (this@purchaseSucCoroutine.isActive) {
            dismissPopup()
            updateCollectIcon(true)
            clickGuard.set(false)
        }
    }
}
