package app.checkin

import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.MissionRecord
import config.GemsConfig
import database.ObjectBox
import java.util.Calendar
import java.util.TimeZone
import repository.MissionFilter
import util.TimeProvider

/**
 * Writes today's check-in record, then grants the configured gem reward, then tells observers.
 * With no ObjectBox store, both writes are skipped but observers still get true.
 */
suspend fun DailyRewardViewModel.checkInCoroutine() {
    val uid: String

    //签到表
    MissionRecord().apply {
        missionDate = TimeProvider.now()
        actionCode = "mission_check_in_daily"
        checkInTimezone = TimeZone.getDefault().id
        isReceived = true

        // A null store or no match from MissionFilter leaves cumulativeDays at 0.
        val lastRecord = ObjectBox.store?.boxFor(MissionRecord::class.java)?.let {
            val builder = it.query()
            builder.filter(MissionFilter(this))
            builder.build().find()?.firstOrNull()
        }
        cumulativeDays = lastRecord?.id ?: 0L

        reset()

        ObjectBox.store?.boxFor(MissionRecord::class.java)?.put(this)
    }

    //添加奖励
    val reward = GemsConfig.current.checkInReward
    val now = TimeProvider.now()
    val cal = Calendar.getInstance()
    cal.time.time = now
    cal.set(Calendar.HOUR_OF_DAY, 0)
    uid = cal.time.time.toString()
    GemsRecord().apply {
        createTime = TimeProvider.now()
        remark = ""
        actionUid = uid
        actionCode = "mission_check_in_daily"
        stoneAdd = reward

        reset()

        ObjectBox.store?.boxFor(GemsRecord::class.java)?.put(this)
    }

    _checkInLiveData.j(true)
}
