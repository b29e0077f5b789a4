package app.coloring.query

import app.storage.SyncableRecord
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import app.util.DayUtil
import io.objectbox.query.QueryFilter

/**
 * A user's missions with one action code in the day (mode 1) or the month (other modes) of date.
 * The 3-argument form keeps a user's gem records of one mission type logged on that day.
 */
class MissionQueryCondition<T : SyncableRecord>(
    private val userId: String,
    private val date: Long,
    private val actionCode: String,
    private val mode: Int
) : QueryFilter<T> {

    constructor(userId: String, missionType: String, date: Long) : this(userId, date, missionType, 1)

    override fun keep(entity: T): Boolean {
        val (code, time) = when (entity) {
            is MissionRecord -> entity.actionCode to entity.missionDate
            is GemsRecord -> entity.actionCode to entity.createTime
            else -> return false
        }
        val samePeriod = if (mode == 1) DayUtil.isSameDay(time, date) else DayUtil.monthStart(time) == DayUtil.monthStart(date)
        return entity.userId == userId && code == actionCode && samePeriod
    }
}

// A user's missions with one action code dated from start to end, both included.
class MissionRangeFilter(
    private val userId: String,
    private val actionCode: String,
    private val start: Long,
    private val end: Long
) : QueryFilter<MissionRecord> {
    override fun keep(entity: MissionRecord): Boolean {
        return entity.userId == userId && entity.actionCode == actionCode && entity.missionDate in start..end
    }
}

// The stored mission a record stands for: same action code on the same day.
class MissionRecordCondition(private val record: MissionRecord) : QueryFilter<MissionRecord> {
    override fun keep(entity: MissionRecord): Boolean {
        return DayUtil.isSameDay(entity.missionDate, record.missionDate) && entity.actionCode == record.actionCode
    }
}

// Colouring pages are the same page when their coloring ids are equal.
class ColoringEntityFilter(private val entity: ColoringEntity) : QueryFilter<ColoringEntity> {
    override fun keep(other: ColoringEntity): Boolean {
        return other.coloringId == entity.coloringId
    }
}

// A user's colouring records, not deleted, last coloured on the day of time.
class UserFilter(private val userId: String, private val time: Long) : QueryFilter<ColorRecord> {
    override fun keep(entity: ColorRecord): Boolean {
        return entity.userId == userId && !entity.isDelete && DayUtil.isSameDay(entity.updateTime, time)
    }
}
