package app.mission

import com.lornefen.kids.coloring.db.record.MissionRecord

/**
 * One day of the missions tab: the day's mission records and how many of them are done.
 */
class DailyMissionItem(
    var timestamp: Long = 0L,
    var records: MutableList<MissionRecord> = mutableListOf(),
    var completedCount: Int = 0,
    /** How many of the day's missions make the day complete. */
    var target: Int = 0
)
