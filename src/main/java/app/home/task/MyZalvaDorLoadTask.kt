/*
 * Loads collected picture books. It queries CollectionRecords with the collect_zalvador action
 * code and collected set, most recently updated first. It then finds each ZalvaDorEntity by the
 * record's actionUid and passes it through ZalvaDorHelper.handlePickBookData. The list is posted
 * to zalvaDorLiveData in collection order.
 */
package app.home.task

import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntityInfo
import app.db.zalvador.ZalvaDorHelper
import app.storage.BoxStoreHolder
import action.CollectPicBookAction
import io.objectbox.query.QueryBuilder

/**
 * 说明 ：Collection in picture book
 */
// 数据处理任务
class MyZalvaDorLoadTask(
    private val viewModel: MyZalvaDorViewModel
) {
     suspend fun execute() {
        val picBooks = mutableListOf<ZalvaDorEntity>()

         // The same currArea value is passed to handlePickBookData for every entity.
         val currArea = ""
         val collectZalvador = CollectPicBookAction.collect_zalvador

        // The trailing !! throws when the store is null, unlike the empty-list fallback in the
        // painting task.
        val collectRecords = BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.query()
            ?.equal(CollectionRecordEntityInfo.userIdProperty, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
            ?.and()
            ?.equal(CollectionRecordEntityInfo.actionCodeProperty, collectZalvador.name, QueryBuilder.StringOrder.CASE_SENSITIVE)
            ?.and()
            ?.equal(CollectionRecordEntityInfo.collectedProperty, true)
            // 按更新时间排序
            ?.orderDesc(CollectionRecordEntityInfo.updateTimeProperty)
            ?.build()?.find()!!

        for (record in collectRecords) {
            // Collections with no matching ZalvaDorEntity are skipped.
            val zalvaDorEntity = BoxStoreHolder.store?.boxFor(ZalvaDorEntity::class.java)?.query()
                ?.equal(ZalvaDorEntityInfo.uidProperty, record.actionUid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                ?.build()?.findFirst()

            zalvaDorEntity?.let {
                // Each entity goes through handlePickBookData before it is added to the list.
                ZalvaDorHelper.handlePickBookData(it, currArea)
                picBooks.add(it)
            }
        }

        // 更新 LiveData
        viewModel.zalvaDorLiveData.postValue(picBooks)
    }
}
