/*
 * Reads and writes daily mission records in the ObjectBox store held by BoxStoreHolder. Lookups
 * filter MissionRecord queries by action code, date and user. getEmptyMission builds an unsaved
 * record whose progress comes from stored coloring entities and gems records. saveMission upserts
 * by reusing the id of a matching stored row. When the store is null, lookups return null and
 * saves do nothing.
 */
package app.coloring.query

import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.MissionRecord
import app.mission.DailyMissionItem
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder

object MissionDB {
    /**
     * Returns the first record matched by MissionQueryCondition with kind 1, or null; the return
     * inside run exits the whole function.
     */
    suspend fun findMissionOfKindOne(actionCode: String, dateFlag: Long, user: String): MissionRecord? {
        return BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.run {
            this.filter(MissionQueryCondition(actionCode, dateFlag, user, 1))
            return this.build().find()?.firstOrNull()
        }
    }


    /**
     * Nothing is saved here; "mission_coloring" picks the coloring mission, and any other
     * missionType yields the daily check-in mission.
     */
    suspend fun getEmptyMission(actionCode: String, missionType: String, dateFlag: Long): MissionRecord {
        val missionRecord = MissionRecord()
        missionRecord.userId = actionCode
        missionRecord.missionDate = dateFlag
        when (missionType) {
            "mission_coloring" -> {
                missionRecord.actionCode = "mission_coloring"
                missionRecord.gemsCount = RewardConfig.missionReward.coloringGems
                missionRecord.totalProgress = 3
                // Progress is the count of coloring records stored under actionCode for dateFlag,
                // capped at 3, out of 3.
                val entities = EntityLoaderKt.loadEntities(actionCode, dateFlag)
                // With 5 stored entities progress becomes 3, which triggers the gems lookup; with
                // 2 it stays 2 and isReceived keeps its default.
                missionRecord.currentProgress = entities.size.coerceAtMost(missionRecord.totalProgress)
                if (missionRecord.currentProgress == 3) {
                    // a stored gems record means the reward for this mission was already taken
                    if (BoxStoreHolder.store?.boxFor(GemsRecord::class.java)
                            ?.query()?.run {
                                this.filter(MissionQueryCondition(actionCode, missionType, dateFlag))
                                this.build().find()
                            }
                            ?.firstOrNull() != null
                    ) {
                        missionRecord.isReceived = true
                    }
                }
            }
            else -> {
                // Check-in always starts at 0 of 1, without consulting stored state.
                missionRecord.actionCode = "mission_check_in_daily"
                missionRecord.gemsCount = RewardConfig.missionReward.checkInGems
                missionRecord.totalProgress = 1
                missionRecord.currentProgress = 0
            }
        }
        return missionRecord
    }


    /**
     * Same lookup as findMissionOfKindOne, but passes kind 2 to the condition.
     */
    suspend fun findMissionOfKindTwo(actionCode: String, dateFlag: Long, user: String): MissionRecord? {
        return BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.run {
            this.filter(MissionQueryCondition(actionCode, dateFlag, user, 2))
            return this.build().find()?.firstOrNull()
        }
    }


    /**
     * Saves, one at a time, each record of dozens whose actionCode equals the argument.
     */
    suspend fun saveDailyMission(dozens: DailyMissionItem, actionCode: String) {
        dozens.records.forEach {
            if (actionCode == it.actionCode) {
                saveMission(it)
            }
        }
    }


    suspend fun saveMission(missionRecord: MissionRecord) {
        val store = BoxStoreHolder.store?.boxFor(MissionRecord::class.java)
        val mission =
            store?.query()?.run {
                // The stored match is found with a condition built from the incoming record
                // itself.
                this.filter(MissionRecordCondition(missionRecord))
                this.build().find()
            }?.firstOrNull()
        // Takes the id of a stored match, so the put replaces it, or 0 (a new row) when there is none.
        missionRecord.id = mission?.id ?: 0L
        missionRecord.reset()
        BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.put(missionRecord)
    }


    /**
     * Returns all records passing MissionRangeFilter for the dateFlag to endDateFlag range, or
     * null when the store is absent.
     */
    fun findMissions(
        actionCode: String,
        dateFlag: Long,
        endDateFlag: Long,
        user: String
    ): MutableList<MissionRecord>? {
        return BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.run {
            this.filter(MissionRangeFilter(actionCode, user, dateFlag, endDateFlag))
            return this.build().find()
        }
    }
}
