package app.checkin

import com.lornefen.kids.coloring.db.record.MissionRecord
import database.ObjectBox
import repository.MissionDayFilter
import util.TimeProvider

suspend fun DailyRewardViewModel.getCheckInTodayCoroutine() {
    val todayTime = TimeProvider.now()
    val todayRecord = ObjectBox.store?.boxFor(MissionRecord::class.java)?.let {
        val builder = it.query()
        // Any record matching the current time and the daily check-in code counts as checked in
        // today.
        builder.filter(MissionDayFilter("", todayTime, "mission_check_in_daily", 1))
        builder.build().find()?.firstOrNull()
    }
    _checkInTodayLiveData.j(todayRecord != null)
}
