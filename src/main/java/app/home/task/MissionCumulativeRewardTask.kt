/*
 * Claims a cumulative reward picked by actionCode. It marks that record received and stamps the
 * device time zone, then writes a GemsRecord. After that it saves the mission and posts the result
 * to missionPairLiveData.
 */
package app.home.task

import com.lornefen.kids.coloring.db.record.GemsRecord
import app.time.TimeProvider
import app.storage.BoxStoreHolder
import app.coloring.query.MissionDB
import app.mission.DailyMissionItem
import java.util.Calendar
import java.util.TimeZone

class MissionCumulativeRewardTask(
    private val userData: DailyMissionItem,
    private val actionCode: String,
    private val viewModel: MissionViewModel
) {

    suspend fun execute() {
        val record =
            userData.records.find { it.actionCode == actionCode }
        // The !! throws when no record carries the given actionCode.
        record!!.let { rec ->
            rec.isReceived = true
            rec.checkInTimezone = TimeZone.getDefault().id

            val gemsAdd = rec.gemsCount
            /**
             * The uid is built like the other mission tasks: timestamp with hour zeroed, minutes
             * and seconds kept.
             */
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
            gemsRecord.actionCode = actionCode
            gemsRecord.stoneAdd = gemsAdd
            gemsRecord.reset()
            /**
             * Here the gems record is written before the mission is saved, the reverse of the
             * check-in and coloring tasks.
             */
            BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.put(gemsRecord)

            MissionDB.saveDailyMission(userData, actionCode)

            viewModel.missionPairLiveData.postValue(
                Triple(actionCode, rec.gemsCount, userData)
            )
        }

    }
}
