/*
 * Looks up today's daily check-in record in the ObjectBox MissionRecord box and posts whether one
 * exists to dailyRewardStatus; with no store, false is posted.
 */
package app.checkin

import com.lornefen.kids.coloring.db.record.MissionRecord
import app.coloring.query.MissionQueryCondition
import app.storage.BoxStoreHolder
import app.time.TimeProvider

suspend fun DailyRewardViewModel.getCheckInTodayCoroutine() {
    val todayTime = TimeProvider.currentTime()
    val todayRecord = BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.let {
        val builder = it.query()
        builder.filter(MissionQueryCondition("", todayTime, "mission_check_in_daily", 1))
        builder.build().find()?.firstOrNull()
    }
    dailyRewardStatus.postValue(todayRecord != null)
}
