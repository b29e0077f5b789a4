/*
 * Claims the daily check-in reward for one DailyMissionItem. It updates the cumulative-days and
 * daily records, saves the mission, asks the view model to recompute cumulative days, and stores a
 * GemsRecord. Finally it posts the action code, gem count and item to missionPairLiveData.
 */
package app.home.task

import com.lornefen.kids.coloring.db.record.GemsRecord
import app.time.TimeProvider
import app.storage.BoxStoreHolder
import app.coloring.query.MissionDB
import app.mission.DailyMissionItem
import java.util.Calendar
import java.util.TimeZone

/**
 * 说明 ：领取每日签到奖励
 */
class MissionCheckInTask(
    private val userData: DailyMissionItem,
    private val viewModel: MissionViewModel,
    private val missions: List<DailyMissionItem>
) {

    suspend fun execute() {
        // 找到"当日签到领取奖励"，标记为已完成
        val userAccumulate = userData.records[2]
        userAccumulate.currentProgress += 1 // 累计天数+1

        val record = userData.records[1]
        record.currentProgress += 1 // 标记为已完成
        record.isReceived = true
        record.checkInTimezone = TimeZone.getDefault().id
        userData.completedCount += 1
        MissionDB.saveDailyMission(userData, "mission_check_in_daily")

        // 设置累计天数
        viewModel.setCumulativeDays( userData.timestamp, missions, false)

        val gemsAdd = record.gemsCount
        // Only the hour is zeroed, so minutes, seconds and millis stay; a timestamp at
        // 14:35:20.500 gives the millis of 00:35:20.500 that same day as the uid.
        val actionUid = Calendar.getInstance().run {
            timeInMillis = userData.timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            return@run time.time.toString()
        }
        // 保存记录
        val gemsRecord = GemsRecord()
        gemsRecord.createTime = TimeProvider.currentTime()
        gemsRecord.userId = ""
        gemsRecord.actionUid = actionUid
        gemsRecord.actionCode = "mission_check_in_daily"
        gemsRecord.stoneAdd = gemsAdd
        gemsRecord.reset()
        // The gems record is skipped when the store is null, but the mission has already been saved
        // above.
        BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.put(gemsRecord)

        viewModel.missionPairLiveData.postValue(
            Triple("mission_check_in_daily", record.gemsCount, userData)
        )
    }
}
