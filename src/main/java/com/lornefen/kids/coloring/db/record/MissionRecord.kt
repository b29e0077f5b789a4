/*
 * ObjectBox entity for one mission entry: its date, check-in timezone text, gem count, received
 * flag, progress toward a total, and cumulative day count.
 */
package com.lornefen.kids.coloring.db.record

import io.objectbox.annotation.Entity
import app.storage.SyncableRecord

@Entity
class MissionRecord(
    var id: Long = 0
): SyncableRecord() {
    var actionCode: String = ""
    var missionDate: Long = 0L //每日任务数据记录时间timestamp
    var checkInTimezone: String = ""
    var gemsCount: Int = 0
    var isReceived: Boolean = false
    var currentProgress: Int = 0
    var totalProgress: Int = 0
    var cumulativeDays: Int = 0
}
