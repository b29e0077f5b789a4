/*
 * Loads the painting wall page by page from the server on an IO coroutine and publishes the
 * results through two LiveData streams. loadNextPage posts load states to stateLiveData and sends
 * a JSON body with the page token and a page size of 10. It maps each returned day into a
 * PaintingWallInfo of ColoringEntity items, each with the result of findRecord attached. It then
 * builds a strip of DateItem entries and posts it reversed, together with the data, to
 * wallListLiveData. An AtomicBoolean stops a new load from starting while one is running, and
 * nextPageToken keeps the token for the next call.
 */
package app.home.task

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiRequest
import api.dataOrNull
import app.coloring.query.RecordFinderKt.findRecord
import app.fragments.DateUtil
import app.fragments.DateItem
import app.util.DateFormatCache
import app.util.DateFormatFactory
import com.lornefen.kids.coloring.base.LoadState
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.home.data.DailyPaintingWallResponse
import com.lornefen.kids.coloring.module.paintingwall.dao.PaintingWallInfo
import com.squareup.moshi.Types
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import app.json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import service.ApiService

class PaintWallViewModel : ViewModel() {
    val stateLiveData by lazy { MutableLiveData<LoadState>() }
    /**
     * The Triple holds whether the page was a load-more, the wall entries, and the date strip in
     * reversed order.
     */
    val wallListLiveData by lazy { MutableLiveData<Triple<Boolean, MutableList<PaintingWallInfo>, MutableList<DateItem>>>() }

    /**
     * Set before the coroutine starts and cleared on each of its three return paths; a call made
     * while it is set returns at once.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Written from the IO coroutine with the response's pageInfo token, even when the page has no
     * entries.
     */
    var nextPageToken = ""

    /**
     * Reads DAY_OF_WEEK in the default time zone, so a timestamp that falls on a Wednesday there
     * yields "Wed".
     */
    fun weekdayName(timeStamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeStamp)
        calendar.setFirstDayOfWeek(Calendar.SUNDAY)
        return when(calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "Sun"
            Calendar.MONDAY -> "Mon"
            Calendar.TUESDAY -> "Tue"
            Calendar.WEDNESDAY -> "Wed"
            Calendar.THURSDAY -> "Thu"
            Calendar.FRIDAY -> "Fri"
            Calendar.SATURDAY -> "Sat"
            else -> "Unknown"
        }
    }

    fun loadNextPage(pageToken: String) {
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // An empty token marks a first page. Only first pages post StartLoading, LoadingFail
            // and DataEmpty, so a failed load-more leaves the shown state unchanged.
            val loadMore = !TextUtils.isEmpty(pageToken)
            if (!loadMore) {
                stateLiveData.postValue(LoadState.StartLoading)
            }
            val param = mapOf(
                "pageToken" to pageToken,
                "size" to 10
            )
            // A Map<String, Any> adapter serializes both the String token and the Int size, for
            // example {"pageToken":"","size":10}.
            val adapter =
                JsonMapper.moshi().adapter<Map<String, *>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            val requestBody = adapter.toJson(param).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            val apiResult = ApiRequest.service(ApiService::class.java) {
                getPaintingWalls(requestBody)
            }.dataOrNull()
            if (apiResult == null) {
                if (!loadMore) {
                    stateLiveData.postValue(LoadState.LoadingFail)
                }
                isLoading.set(false)
                return@launch
            }

            nextPageToken = (apiResult as DailyPaintingWallResponse).pageInfo.pageToken
            if (apiResult.dataList.isEmpty()) {
                if (!loadMore) {
                    stateLiveData.postValue(LoadState.DataEmpty)
                }
                isLoading.set(false)
                return@launch
            }

            val dataList = mutableListOf<PaintingWallInfo>()

            apiResult.dataList.forEach {
                val wallInfo = PaintingWallInfo()
                wallInfo.date = it.date
                val coloringList = arrayListOf<ColoringEntity>()
                it.paintings.forEach {
                    val coloringEntity = ColoringEntity()
                    coloringEntity.coloringId = it.uid
                    coloringEntity.width = it.width
                    coloringEntity.height = it.height
                    coloringEntity.difficulty = it.difficulty
                    coloringEntity.finishFile = it.doneFile
                    coloringEntity.thumbnailFile = it.thumbnailFile
                    coloringEntity.zipEncrypt = it.zipEncrypt
                    coloringEntity.gifFile = it.gifFile
                    // findRecord is called with the coloring id and an empty string.
                    coloringEntity.colorRecord = findRecord(coloringEntity.coloringId, "")
                    coloringList.add(coloringEntity)
                }
                wallInfo.dataList = coloringList
                dataList.add(wallInfo)
            }

            if (dataList.isNotEmpty()) {
                val dateList = dataList.map {
                    val dayCalendar = Calendar.getInstance()
                    dayCalendar.timeInMillis = it.date
                    // Every real entry gets today = true, and only the first entry of a first page
                    // is selected.
                    DateItem(weekdayName(it.date), dayCalendar.get(Calendar.DAY_OF_MONTH), it.date, today = true, selected = !loadMore && { dataList.indexOf(it) == 0 }())
                }.toMutableList()
                // Insert a placeholder date wherever consecutive entries are more than one day apart
                var i = 0
                // The size is checked again after each insert, and the inserted day is compared
                // with the next entry, so a gap is filled one day at a time. For example, [10th,
                // 7th] becomes [10th, 9th, 7th] and then [10th, 9th, 8th, 7th]. If the list is in
                // ascending order the difference is negative and nothing is inserted.
                while (i < (dateList.size - 1)) {
                    val currentDate = dateList[i + 1].time
                    val nextDate = dateList[i].time
                    val formatMap = DateFormatCache.dateFormats.get()!!
                    val format = formatMap["yyyy-MM-dd"] ?: DateFormatFactory.createAndCache("yyyy-MM-dd", formatMap, "yyyy-MM-dd")
                    val currentStr = DateUtil.formatDate(currentDate, format)
                    val nextStr = DateUtil.formatDate(nextDate, format)
                    // Formatting and then parsing cuts each time down to midnight, so the
                    // difference counts calendar days, and rounding absorbs 23- or 25-hour days.
                    val d0 = format.parse(currentStr)
                    val d1 = format.parse(nextStr)
                    val dayCount = if (d0 != null && d1 != null) {
                        val diff = d1.time - d0.time
                        Math.round(diff / (1000.0 * 60 * 60 * 24)).toInt()
                    } else {
                        0
                    }
                    val diff = dayCount
                    if (diff > 1) {
                        val c = Calendar.getInstance()
                        c.timeInMillis = dateList[i].time
                        // The placeholder is one day before dateList[i] and keeps its time of day.
                        c.add(Calendar.DAY_OF_YEAR, -1)
                        val ts = c.time.time
                        val dayCalendar = Calendar.getInstance()
                        dayCalendar.timeInMillis = ts
                        val item = DateItem(weekdayName(ts), dayCalendar.get(Calendar.DAY_OF_MONTH), ts, today = false, selected = false)
                        dateList.add(i + 1, item)
                    }
                    i++
                }
                // asReversed gives a reversed view of the same list, so the strip runs opposite to
                // the server's order.
                wallListLiveData.postValue(Triple(loadMore, dataList, dateList.asReversed()))
            }

            // Posted for load-more pages too, after the data has been posted.
            stateLiveData.postValue(LoadState.LoadingSuc)
            isLoading.set(false)
        }
    }
}
