/*
 * After a successful purchase, records a buy action and adds a collection record unless a
 * collected one already exists. Then, on the main thread, it closes the popup, shows the collect
 * icon as collected and clears isRequesting.
 */
package app.zalvador

import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecord_
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity
import app.storage.BoxStoreHolder
import app.coloring.query.QueryUtils
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ActionRecorder
import app.coloring.query.CollectionDBHelper

suspend fun ZalvaDorDetailActivity.purchaseSucCoroutine(zalvaDorId: String) {
    ActionRecorder.record("", "buy_zalvador", this.zalvaDorId)
    val hasCollect = BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.let {
        val query = it.query()
        // The parameter zalvaDorId is matched against userId, while the activity's own zalvaDorId
        // is matched against actionUid and passed as the third argument to addCollection.
        query.equal(CollectionRecord_.userId, zalvaDorId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        query.and()
        query.equal(CollectionRecord_.actionCode, "collect_zalvador", QueryBuilder.StringOrder.CASE_SENSITIVE)
        query.and()
        QueryUtils.findEqual(query, CollectionRecord_.actionUid, this.zalvaDorId, QueryBuilder.StringOrder.CASE_SENSITIVE)
    }?.any {
        it.isCollected
    } ?: false
    if (!hasCollect) {
        CollectionDBHelper.addCollection(zalvaDorId, "collect_zalvador", this.zalvaDorId)
    }

    withContext(Dispatchers.Main) {
        // The UI is touched only while the activity is active; otherwise isRequesting is left as
        // it was.
        if (this@purchaseSucCoroutine.isActive()) {
            ZalvaDorDetailActivity.dismissPopup(this@purchaseSucCoroutine)
            ZalvaDorDetailActivity.updateCollectIcon(this@purchaseSucCoroutine, true)
            isRequesting.set(false)
        }
    }
}
