/*
 * Loads a collection from PicBookApi on the IO dispatcher, filters its banners and data sets in
 * place, runs every remaining entry through ZalvaDorHelper, and posts the result to LiveData.
 * loadingState reports start, failure or success, and collectionLiveData receives the banner list
 * paired with the data sets. The loading flag makes a call return early while an earlier request
 * is still running, until that request posts success or failure.
 */
package zalvador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiRequest
import api.dataOrNull
import app.analytics.EventTracker
import app.json.JsonMapper
import app.db.zalvador.ZalvaDorHelper
import com.lornefen.kids.coloring.base.LoadState
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorBanner
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorCollection
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet
import java.util.concurrent.atomic.AtomicBoolean
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import service.PicBookApi
import user.UserManager

class ZalvaDorViewModel : ViewModel() {

    /**
     * Results are set with postValue because they are produced inside the IO coroutine rather than
     * on the main thread.
     */
    val loadingState: MutableLiveData<LoadState> by lazy {
        MutableLiveData<LoadState>()
    }

    /**
     * The first value holds the filtered banners and the second the non-empty data sets; the
     * second is nullable by type, but this class only posts a non-null list.
     */
    val collectionLiveData: MutableLiveData<Pair<MutableList<ZalvaDorBanner>, MutableList<ZalvaDorDataSet>?>> by lazy {
        MutableLiveData<Pair<MutableList<ZalvaDorBanner>, MutableList<ZalvaDorDataSet>?>>()
    }

    // Guards against running several collection requests at once
    private val loading = AtomicBoolean(false)

    fun requestZalvaDorCollection() {
        if (loading.get()) {
            return
        }
        loading.set(true)
        loadingState.postValue(LoadState.StartLoading)
        viewModelScope
            .launch(Dispatchers.IO) {
                // An empty map is serialized by Moshi, so the request body is an empty JSON object
                // sent with a JSON content type.
                val params = emptyMap<String, String>()
                val body = JsonMapper.moshi().adapter<Map<String, String>>(
                    Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
                ).toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val resp =
                    ApiRequest.service(PicBookApi::class.java) { fetchCollection(body) }
                val zalvaDorCollection: ZalvaDorCollection? = resp.dataOrNull()
                if (zalvaDorCollection == null) {
                    // Clearing the flag lets a later call retry; if it stayed set, every later
                    // request would return early. It is cleared before the failure shows, so a
                    // retry tapped at once is not dropped.
                    loading.set(false)
                    loadingState.postValue(LoadState.LoadingFail)
                    return@launch
                }
                // Only the first banner data set is used, and an empty list yields no banners.
                val bannerList = zalvaDorCollection.bannerCollection.dataSets
                // Only baby album banners with a data set code are kept
                val banners: MutableList<ZalvaDorBanner> = if (bannerList.isEmpty()) {
                    mutableListOf()
                } else {
                    // apply edits the list in place and returns it, so banners is the same list
                    // object held by the response; removal goes through the iterator so it does
                    // not throw during iteration.
                    bannerList[0].list.apply {
                        val iterator = iterator()
                        while (iterator.hasNext()) {
                            val banner = iterator.next()
                            if (banner.bannerType != "data_baby_album") {
                                iterator.remove()
                            }
                            // This condition is the exact opposite of the one above, so remove is
                            // never called twice for one element, which the iterator would reject.
                            if (banner.bannerType == "data_baby_album") {
                                val config = banner.bannerConfigs
                                if (config.dataSetCode.isNullOrEmpty()) {
                                    EventTracker.INSTANCE.logDataError("/baby/page/zalvador", "banner ${banner.bannerUid} config error,dataSetCode is empty")
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
                // Data sets with an empty list are logged and removed in place, again through the
                // iterator.
                val dataSets = zalvaDorCollection.category.dataSets.apply {
                    val iterator = iterator()
                    while (iterator.hasNext()) {
                        val dataSet = iterator.next()
                        if (dataSet.list.isEmpty()) {
                            EventTracker.INSTANCE.logDataError("/baby/page/zalvador", "dataSet ${dataSet.dataSetCode} config error,list is empty")
                            iterator.remove()
                        }
                    }
                }
                // Every remaining entry goes through ZalvaDorHelper before posting, so observers
                // only receive the collection afterwards.
                loadEntries(dataSets)
                collectionLiveData.postValue(Pair(banners, dataSets))
                loadingState.postValue(LoadState.LoadingSuc)
                // The flag is cleared only after both posts, so a call made while results are
                // being posted still returns early.
                loading.set(false)
            }
    }

    /**
     * This runs in order on the calling IO coroutine, and userId is read once and shared by every
     * entity.
     */
    private suspend fun loadEntries(dataSets: MutableList<ZalvaDorDataSet>) {
        val userId = UserManager.getUserId()
        dataSets.forEach { dataSet ->
            dataSet.list.forEach { entity ->
                ZalvaDorHelper.handlePickBookData(entity, userId)
            }
        }
    }

}
