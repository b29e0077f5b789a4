package app.coloring.query

import app.storage.SyncableRecord
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import io.objectbox.query.QueryFilter
import java.util.Calendar

private fun samePeriod(time: Long, other: Long, fields: IntArray): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = time }
    val b = Calendar.getInstance().apply { timeInMillis = other }
    return fields.all { a.get(it) == b.get(it) }
}

private val DAY = intArrayOf(Calendar.YEAR, Calendar.DAY_OF_YEAR)
private val MONTH = intArrayOf(Calendar.YEAR, Calendar.MONTH)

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
        return entity.userId == userId && code == actionCode &&
                samePeriod(time, date, if (mode == 1) DAY else MONTH)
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
        return samePeriod(entity.missionDate, record.missionDate, DAY) && entity.actionCode == record.actionCode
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
        return entity.userId == userId && !entity.isDelete && samePeriod(entity.updateTime, time, DAY)
    }
}
