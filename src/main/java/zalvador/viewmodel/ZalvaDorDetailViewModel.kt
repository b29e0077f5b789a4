package zalvador.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiRequest
import service.PicBookApi
import app.coloring.query.findRecordForEntity
import app.db.fillcolor.ColorEntityDBHelper
import api.dataOrNull
import app.json.JsonMapper
import app.storage.BoxStoreHolder
import action.ActionType
import action.CollectPicBookAction
import com.lornefen.kids.coloring.base.LoadState
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecordEntityInfo
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.ColorRecordInfo
import com.lornefen.kids.coloring.db.record.UnlockRecord
import com.lornefen.kids.coloring.db.record.UnlockRecordInfo
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.zalvador.data.ResponseDiscoveryDetail
import zalvador.ZalvaDorDBHelper
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.squareup.moshi.Types
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import user.UserManager
import java.util.concurrent.atomic.AtomicBoolean

class ZalvaDorDetailViewModel: ViewModel() {

    val statusLiveData:MutableLiveData<LoadState> by lazy { MutableLiveData<LoadState>() }

    val detailLiveData: MutableLiveData<Pair<Boolean, MutableList<ColoringEntity>>> by lazy { MutableLiveData<Pair<Boolean, MutableList<ColoringEntity>>>() }

    val zalvaDorLiveData: MutableLiveData<ZalvaDorEntity> by lazy { MutableLiveData<ZalvaDorEntity>() }


    val isLoading = AtomicBoolean(false)

    fun requestZalvaDorDetail(zalvaDorId: String) {

        // A call made while a request is running is dropped, not queued. The flag is cleared only
        // at the end of the coroutine.
        if (isLoading.get()) return

        isLoading.set(true)

        viewModelScope.launch(Dispatchers.Main) {

            statusLiveData.value = LoadState.StartLoading

            val requestArgs = mapOf("drawingGroupUid" to zalvaDorId)
            // Moshi needs the full generic type here. The body is a JSON object with one key, e.g.
            // {"drawingGroupUid":"<id>"}.
            val argsType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            val json = JsonMapper.moshi().adapter<Map<String, String>>(argsType).toJson(requestArgs)
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val result =  ApiRequest.service(PicBookApi::class.java){
                getZalvaDorDetail(body)
            }
            val detailBean = result.dataOrNull()
            if (detailBean != null) {
                if (detailBean.drawingList.isNotEmpty()) {
                    // Persist first. saveColorRecords then attaches each item's colour record
                    // before the list reaches the UI.
                    val zalvaDorEntity = persistZalvaDorDetail(detailBean)
                    saveColorRecords(detailBean.drawingList)
                    zalvaDorLiveData.value = zalvaDorEntity
                    //通知UI
                    detailLiveData.value = Pair(zalvaDorEntity.isUnlocked, detailBean.drawingList.toMutableList())
                    statusLiveData.value = LoadState.LoadingSuc
                    // Launched on Main rather than called inline, so it runs only after this block
                    // returns and isLoading is cleared.
                    viewModelScope.launch(Dispatchers.Main) {
                        ShowTipCheckCoroutine(this@ZalvaDorDetailViewModel, null).invoke(this, null)
                    }
                } else {
                    // An empty drawing list stores nothing and leaves earlier LiveData values as
                    // they were.
                    statusLiveData.value = LoadState.DataEmpty
                }

            } else {
                // A null payload reports failure and stores nothing.
                statusLiveData.value = LoadState.LoadingFail
            }
            isLoading.set(false)
        }
    }

    /**
     * 保存绘本详情到数据库
     */
    private suspend fun persistZalvaDorDetail(detailBean:ResponseDiscoveryDetail): ZalvaDorEntity{

        val zalvaDorEntity= ZalvaDorEntity()
        zalvaDorEntity.uid = detailBean.uid
        zalvaDorEntity.skuId = detailBean.skuId
        zalvaDorEntity.price = detailBean.price
        zalvaDorEntity.discount = detailBean.discount
        zalvaDorEntity.type = detailBean.type
        zalvaDorEntity.themeColor = detailBean.themeColor
        zalvaDorEntity.name = detailBean.name
        zalvaDorEntity.instruction = detailBean.instruction
        zalvaDorEntity.bannerUrl = detailBean.bannerUrl
        zalvaDorEntity.drawingNum = detailBean.drawingNum
        zalvaDorEntity.drawingList = detailBean.drawingList.map { it.coloringId }

        val userId = UserManager.getUserId()

        //已完成数量
        var finishedCount = 0
        for (drawItem in detailBean.drawingList) {
            //分开找出已完成的
            val colorRecords = BoxStoreHolder.store?.boxFor(ColorRecord::class.java)?.query()
                ?.equal(ColorRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                ?.and()
                ?.equal(ColorRecordInfo.coloringIdProperty, drawItem.coloringId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                ?.build()
                ?.find()
            // A drawing counts once as finished if any of its records has every area filled, even
            // when several records match.
            if (colorRecords != null && colorRecords.any { it.recordList.size >= it.areaCount }) {
                finishedCount++
            }
        }
        zalvaDorEntity.finishedCount = finishedCount

        //是否已付费
        val unlockRecords = BoxStoreHolder.store?.boxFor(UnlockRecord::class.java)?.query()
            ?.equal(UnlockRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            ?.and()
            ?.equal(UnlockRecordInfo.actionCodeProperty, ActionType.buy_zalvador.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            ?.and()
            ?.equal(UnlockRecordInfo.actionUidProperty, zalvaDorEntity.uid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        // Any buy record for this user and book marks it paid. If the store is null, the book
        // reads as unpaid.
        zalvaDorEntity.hasPaid = !unlockRecords.isNullOrEmpty()

        //是否收藏
        val collectionRecords = BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.query()
            ?.equal(CollectionRecordEntityInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            ?.and()
            ?.equal(CollectionRecordEntityInfo.actionCodeProperty, CollectPicBookAction.collect_zalvador.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            ?.and()
            ?.equal(CollectionRecordEntityInfo.actionUidProperty, zalvaDorEntity.uid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            ?.build()
            ?.find()
        // Having records is not enough. At least one must still have isCollected set, so a book
        // whose records are all uncollected reads as not collected.
        zalvaDorEntity.hasCollected = !collectionRecords.isNullOrEmpty() && collectionRecords.any { it.isCollected }

        // Upsert, so reopening the same book overwrites its row with fresh counts and flags.
        ZalvaDorDBHelper.upsertZalvaDorEntity(zalvaDorEntity)

        return zalvaDorEntity
    }

    /**
     * 保存画作并查询对应的涂色记录
     */
    private suspend fun saveColorRecords(dataList:List<ColoringEntity>){

        val userId = UserManager.getUserId()

        for (drawItem in dataList) {

            //持久化ColoringEntity
            ColorEntityDBHelper.upsertColoringEntity(drawItem)

            //设置ColorRecord
            val recordData = findRecordForEntity(drawItem,userId)
            drawItem.colorRecord = recordData

            // A set, so a coloringId seen again on a repeated load is kept once.
            coloredIds.add(drawItem.coloringId)

        }
    }


    val unlockLiveData:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val coloredIds = mutableSetOf<String>()
    @JvmField val hideMessageWhat = 100
    /**
     * Bound to the main looper because LiveData.value may only be set on the main thread.
     */
    inner class DetailMessageHandler : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            val what = msg.what
            // Only message code 100 is handled, and it resets unlockLiveData to false.
            if (what == hideMessageWhat) {
                unlockLiveData.value = false
            }
        }
    }

    @JvmField val handler = DetailMessageHandler()


    override fun onCleared() {
        // Drops pending messages so none updates LiveData after the ViewModel is cleared.
        handler.removeCallbacksAndMessages(null)
    }

}
