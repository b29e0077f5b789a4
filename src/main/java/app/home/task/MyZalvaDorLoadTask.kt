package app.home.task

import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntityInfo
import app.db.zalvador.ZalvaDorHelper
import app.storage.BoxStoreHolder
import app.collection.CollectZalvaDorAction

/**
 * 说明 ：Collection in picture book
 */
// 数据处理任务
class MyZalvaDorLoadTask(
    private val viewModel: MyZalvaDorViewModel
) {
     suspend fun execute() {
        val picBooks = mutableListOf<ZalvaDorEntity>()

         val currArea = ""
         val collectZalvador = CollectZalvaDorAction.collect_zalvador

        // The trailing !! throws when boxStore is null, unlike the empty-list fallback in the
        // painting task.
        val collectRecords = BoxStoreHolder.boxStore?.e(CollectionRecord::class.java)?.e()
            ?.C(CollectionRecordEntityInfo.userIdProperty, "", 1)
            ?.b()
            ?.C(CollectionRecordEntityInfo.actionCodeProperty, collectZalvador.name, 1)
            ?.b()
            ?.u(CollectionRecordEntityInfo.collectedProperty, true)
            ?.apply {
                // 按更新时间排序
                L()
                // Ordering is refused while a combining operator still awaits its second
                // condition.
                if (s != 1) {
                    throw IllegalStateException("An operator is pending. Use operators like and() and or() only between two conditions.")
                }
                nativeOrder(q, CollectionRecordEntityInfo.updateTimeProperty.a(), 1)
            }
            ?.e()?.e()!!

        // Output order follows the sorted collection records.
        for (record in collectRecords) {
            // Collections with no matching ZalvaDorEntity are skipped.
            val zalvaDorEntity = BoxStoreHolder.boxStore?.e(ZalvaDorEntity::class.java)?.e()
                ?.C(ZalvaDorEntityInfo.uidProperty, record.actionUid, 1)
                ?.e()?.k()

            zalvaDorEntity?.let {
                // Each entity is prepared before it is added to the list published to the view
                // model.
                ZalvaDorHelper.prepare(it, currArea)
                picBooks.add(it)
            }
        }

        // 更新 LiveData
        viewModel.zalvaDorLiveData.value.j(picBooks)
    }
}
