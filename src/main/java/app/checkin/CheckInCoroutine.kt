package app.checkin

import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.MissionRecord
import app.coloring.query.MissionRecordCondition
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.time.TimeProvider
import java.util.Calendar
import java.util.TimeZone

/**
 * Writes today's check-in record, then grants the configured gem reward, then tells observers.
 * A second check-in on the same day rewrites that day's record and grants nothing. With no
 * ObjectBox store, both writes are skipped but observers still get true.
 */
suspend fun DailyRewardViewModel.checkInCoroutine() {
    val uid: String
    var checkedInBefore = false

    //签到表
    MissionRecord().apply {
        missionDate = TimeProvider.currentTime()
        actionCode = "mission_check_in_daily"
        checkInTimezone = TimeZone.getDefault().id
        isReceived = true

        // Today's record, if any, is stored over (same id) instead of added again.
        val lastRecord = BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.let {
            val builder = it.query()
            builder.filter(MissionRecordCondition(this))
            builder.build().find()?.firstOrNull()
        }
        id = lastRecord?.id ?: 0L
        checkedInBefore = lastRecord != null

        reset()

        BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.put(this)
    }

    //添加奖励
    val reward = RewardConfig.missionReward.checkInGems
    val now = TimeProvider.currentTime()
    val cal = Calendar.getInstance()
    cal.timeInMillis = now
    cal.set(Calendar.HOUR_OF_DAY, 0)
    uid = cal.time.time.toString()
    if (!checkedInBefore) GemsRecord().apply {
        createTime = TimeProvider.currentTime()
        actionUid = uid
        actionCode = "mission_check_in_daily"
        stoneAdd = reward

        reset()

        BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.put(this)
    }

    checkInResult.postValue(true)
}
