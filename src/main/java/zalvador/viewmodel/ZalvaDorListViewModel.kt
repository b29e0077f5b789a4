/*
 * Pages through a remote picture-book list for a data set, fills in each book's per-user state
 * from the local object store, and posts the page to observers. requestZalvaDorList sends the page
 * token and a page size of 10 as a JSON body. It saves the returned token and, for a non-empty
 * page, runs processPicBooks on it before posting. processPicBooks counts finished drawings,
 * checks purchase and collection records, and upserts each book. loadNextPage reuses the saved
 * token and stops once it equals "end". An AtomicBoolean gate allows one request at a time; the
 * empty, success and null-result branches all clear it.
 */
package zalvador.viewmodel

import action.ActionType
import action.CollectPicBookAction
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ZalvaDorApi
import com.lornefen.kids.coloring.base.LoadState
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.ColorRecordInfo
import com.lornefen.kids.coloring.db.record.UnlockRecord
import com.lornefen.kids.coloring.db.record.UnlockRecordInfo
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.squareup.moshi.Types
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.ApiRequest
import api.dataOrNull
import app.json.JsonMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import zalvador.ZalvaDorDBHelper
import app.storage.BoxStoreHolder
import user.UserManager
import java.util.concurrent.atomic.AtomicBoolean

class ZalvaDorListViewModel : ViewModel() {
    val stateLiveData by lazy { MutableLiveData<LoadState>() }
    /**
     * The Boolean is true when the list is a later page to append, and false for the first page.
     */
    val zalvaDorLiveData by lazy { MutableLiveData<Pair<Boolean, List<ZalvaDorEntity>>>() }
    private val loading = AtomicBoolean(false)
    /**
     * Empty means the first page; it is overwritten with the token from each successful response.
     */
    private var nextPageToken = ""

    private suspend fun processPicBooks(picBooks: List<ZalvaDorEntity>) {
        val userId = UserManager.getUserId()
        picBooks.forEach { book ->
            // 绘本图片列表
            val drawingList = book.drawingList
            var finishedCount = 0
            drawingList.forEach { drawing ->
                val records = BoxStoreHolder.store?.boxFor(ColorRecord::class.java)
                    ?.query()?.apply {
                        equal(ColorRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        and()
                        equal(ColorRecordInfo.coloringIdProperty, drawing, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    }?.build()?.find()
                // A drawing counts as finished when any of the user's color records for it has at
                // least areaCount entries in recordList; e.g. 12 of 12 areas counts, 11 of 12 does
                // not.
                if (records != null && records.any { it.recordList.size >= it.areaCount }) {
                    finishedCount++
                }
            }
            book.finishedCount = finishedCount
            // 是否已经支付
            val unlocks = BoxStoreHolder.store?.boxFor(UnlockRecord::class.java)
                ?.query()
                ?.apply {
                    equal(UnlockRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    and()
                    equal(UnlockRecordInfo.actionCodeProperty, ActionType.buy_zalvador.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    and()
                    equal(UnlockRecordInfo.actionUidProperty, book.uid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }?.build()?.find()
            // A missing store yields null here, so hasPaid becomes false.
            book.hasPaid = unlocks?.isNotEmpty() == true
            // 是否已经收藏
            val collects = BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)
                ?.query()
                ?.apply {
                    equal(CollectionRecordEntityInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    and()
                    equal(CollectionRecordEntityInfo.actionCodeProperty, CollectPicBookAction.collect_zalvador.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    and()
                    equal(CollectionRecordEntityInfo.actionUidProperty, book.uid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }?.build()?.find()
            // A matching record whose isCollected is false does not count as collected.
            book.hasCollected = collects?.any { it.isCollected } == true
            // Writes the updated book back, so the local copy carries the same flags that are
            // posted.
            ZalvaDorDBHelper.upsertZalvaDorEntity(book)
        }
    }

    fun loadNextPage(dataSetCode: String) {
        // "end" is the token value that marks the last page; later calls do nothing.
        if (TextUtils.equals(nextPageToken, "end")) {
            return
        }
        requestZalvaDorList(dataSetCode, nextPageToken)
    }

    fun requestZalvaDorList(dataSetCode: String, pageToken: String) {
        // Drops calls while a request is running, such as repeated scroll-triggered loads.
        if (loading.get()) {
            return
        }
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first page posts StartLoading, DataEmpty or LoadingFail, so an empty or
            // failed later page leaves the state unchanged.
            val isFirstPage = TextUtils.isEmpty(pageToken)
            if (isFirstPage) {
                stateLiveData.postValue(LoadState.StartLoading)
            }
            val params = mapOf("pageToken" to pageToken, "size" to 10)
            // A Map<String, Any> type lets one adapter write both the string token and the integer
            // size.
            val type = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
            val body = JsonMapper.moshi().adapter<Map<String, Any>>(type).toJson(params)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val result: ZalvaDorDataSet? = ApiRequest.service(ZalvaDorApi::class.java) {
                fetchZalvaDorList(dataSetCode, body)
            }.dataOrNull()
            result?.also { data ->
                nextPageToken = data.pageInfo.pageToken
                val list = data.list
                if (list.isEmpty()) {
                    if (isFirstPage) {
                        stateLiveData.postValue(LoadState.DataEmpty)
                    }
                    loading.set(false)
                    return@launch
                }
                // Runs before posting, so observers receive books with finishedCount, hasPaid and
                // hasCollected already set.
                processPicBooks(list)
                zalvaDorLiveData.postValue(Pair(!isFirstPage, list))
                stateLiveData.postValue(LoadState.LoadingSuc)
                loading.set(false)
            } ?: run {
                if (isFirstPage) {
                    stateLiveData.postValue(LoadState.LoadingFail)
                }
                loading.set(false)
                return@launch
            }
        }
    }
}
