/*
 * Claims the coloring mission reward. It marks the matching record received, saves the mission,
 * writes a GemsRecord for its gems and posts the result to missionPairLiveData.
 */
package app.home.task

import com.lornefen.kids.coloring.db.record.GemsRecord
import app.time.TimeProvider
import app.storage.BoxStoreHolder
import app.coloring.query.MissionDB
import app.mission.DailyMissionItem
import java.util.Calendar

class MissionColoringTask(
    private val userData: DailyMissionItem,
    private val viewModel: MissionViewModel
) {

    suspend fun execute() {
        // Throws NullPointerException when no record has the "mission_coloring" action code.
        val record =
            userData.records.find { it.actionCode == "mission_coloring" }!!
        // Unlike check-in, progress and completedCount are left unchanged here; only the received
        // flag is set.
        record.isReceived = true

        MissionDB.saveDailyMission(userData, "mission_coloring")

        val gemsAdd = record.gemsCount
        // The uid is the item's timestamp with the hour set to 0 but minutes and seconds kept, as
        // a millis string.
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
        gemsRecord.actionCode = record.actionCode
        gemsRecord.stoneAdd = gemsAdd
        gemsRecord.reset()
        BoxStoreHolder.store?.boxFor(GemsRecord::class.java)?.put(gemsRecord)

        viewModel.missionPairLiveData.postValue(
            Triple("mission_coloring", record.gemsCount, userData)
        )
    }
}
