/*
 * Builds the list of a user's paintings. It reads that user's non-deleted ColorRecords, newest
 * update first, and looks up the ColoringEntity for each coloringId. The first record found per
 * picture is attached to it. The result is sorted and posted to resultLiveData.
 */
package app.home.task

import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.ColorRecordInfo
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntityEntityInfo
import app.storage.BoxStoreHolder
import io.objectbox.query.QueryBuilder
import app.coloring.query.NewestFirstComparator

class MyPaintingProcessTask(
    private val userId: String,
    private val viewModel: MyPaintingViewModel
) {

    suspend fun execute() {
        // A null store or a null query result falls back to an empty list, so the posted list is
        // then empty.
        val dataList = BoxStoreHolder.store?.boxFor(ColorRecord::class.java)
            ?.query()
            ?.equal(ColorRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            ?.and()?.equal(ColorRecordInfo.isDeleteProperty, false)
            ?.orderDesc(ColorRecordInfo.updateTimeProperty)
            ?.build()?.find() ?: mutableListOf()

        val coloringIdList = mutableSetOf<String>()
        val data = mutableListOf<ColoringEntity>()

        for (entity in dataList) {
            val coloringId = entity.coloringId
            // Runs one query per ColorRecord; records whose picture has no ColoringEntity are
            // dropped.
            val pic = BoxStoreHolder.store?.boxFor(ColoringEntity::class.java)?.query()
                ?.equal(ColoringEntityEntityInfo.coloringIdProperty, coloringId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                ?.build()
                ?.findFirst()

            pic?.apply {
                // Because records arrive by updateTime descending, the record kept for a repeated
                // coloringId is the most recently updated one.
                if (!coloringIdList.contains(coloringId)) {
                    colorRecord = entity
                    coloringIdList.add(coloringId)
                    data.add(this)
                }
            }
        }
        // The list is re-sorted with NewestFirstComparator after the lookup; a single entry needs
        // no sort.
        if (data.size > 1) {
            data.sortWith(NewestFirstComparator<ColoringEntity>())
        }

        viewModel.resultLiveData.postValue(data)
    }
}
