package app.home.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coloring.query.MissionDB
import app.coloring.query.MissionQueryCondition
import app.coloring.query.MissionRangeFilter
import app.coloring.query.EntityLoaderKt.loadEntities
import app.mission.DailyMissionItem
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.time.TimeProvider
import app.util.DateFormatCache
import app.util.DateFormatFactory
import app.fragments.DateUtil
import app.util.DayUtil
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.user.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * ViewModel for a daily mission screen: each public method starts a coroutine on the IO
 * dispatcher, reads MissionRecord and UserInfo entities through BoxStoreHolder.store and
 * MissionDB, and reports results with postValue, so observers get them on the main thread.
 */
class MissionViewModel : ViewModel() {
    /**
     * The Boolean echoes getMissionList's loadMore argument, so the observer knows whether to
     * append the page or replace the list.
     */
    val missionListLiveData by lazy { MutableLiveData<Pair<Boolean, List<DailyMissionItem>>>() }
    val missionPairLiveData by lazy { MutableLiveData<Triple<String, Int, DailyMissionItem>>() }
    /**
     * Posted true only by setCumulativeDays when fromFirstPager is set; it is never posted false.
     */
    val cumulativeFlagLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * getFinishMission posts true as soon as any checked day has a completable mission with no
     * matching stored record, and false when every day passes.
     */
    val finishFlagLiveData by lazy { MutableLiveData<Boolean>() }
    val checkInCountLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Counts this month's daily check-ins, from midnight on the 1st up to now, and posts the total
     * to checkInCountLiveData.
     */
    fun getCheckInCountDays() {
        viewModelScope.launch(Dispatchers.IO) {
            // 获取本月1号的时间戳
            val currentTime = TimeProvider.currentTimeMillis()
            // The 1st of this month at midnight.
            val firstDayOfMonth = DayUtil.monthStart(currentTime)
            // When the store is null the whole chain yields null, so 0 is posted instead of a
            // count.
            val checkInCount = BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.let { query ->
                query.filter(
                    MissionRangeFilter(
                        "",
                        "mission_check_in_daily",
                        firstDayOfMonth,
                        TimeProvider.currentTimeMillis()
                    )
                )
                query.build().find()
            }
            checkInCountLiveData.postValue(checkInCount?.size ?: 0)
        }
    }

    /**
     * Walks back one day at a time from today to the registration day and stops at the first day
     * with an unrecorded mission.
     */
    fun getFinishMission(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // 获取用户注册时间
            val userInfo = BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst()!!
            //计算出距离第一次登录过去多少天
            val startDate = userInfo.createTime
            val endDate = TimeProvider.currentTimeMillis()
            val dateFormats = DateFormatCache.dateFormats.get()
            // Uses the cached "yyyy-MM-dd" formatter when there is one, otherwise creates it
            // through DateFormatFactory with the cache map.
            val sdf = dateFormats["yyyy-MM-dd"] ?: DateFormatFactory.create("yyyy-MM-dd", dateFormats, "yyyy-MM-dd")
            // Formatting and then parsing again drops the time of day, so the difference counts
            // calendar days: created at 23:00 on day 1 and checked at 01:00 on day 3 gives 2, not
            // 1.08.
            val startDay = DateUtil.formatDate(startDate, sdf)
            val endDay = DateUtil.formatDate(endDate, sdf)
            val startDateParsed = sdf.parse(startDay)
            val endDateParsed = sdf.parse(endDay)
            val daysSinceStart = if (endDateParsed != null && startDateParsed != null) {
                // Rounding absorbs days of 23 or 25 hours around daylight-saving changes; 25 hours
                // is 1.04 days and rounds to 1.
                Math.round((endDateParsed.time - startDateParsed.time) / (24 * 60 * 60 * 1000.0)).toInt()
            } else {
                0
            }
            // Negative only when the stored creation time lies after the current day.
            if (daysSinceStart < 0) {
                finishFlagLiveData.postValue(false)
                return@launch
            }
            // 遍历一遍是否都完成了
            for (i in 0..daysSinceStart) {
                // 计算出当前要查的时间
                val calendar = Calendar.getInstance()
                // The resulting timestamp keeps the current time of day and is moved back i days;
                // the queries below receive this value as the day's date.
                calendar.add(Calendar.DAY_OF_YEAR, -i)
                val date = calendar.time.time
                // The check-in record is looked up only for today; earlier days skip this check.
                if (i == 0) {
                    val record = BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.let { taskQuery ->
                        taskQuery.filter(MissionQueryCondition(userId, date, "mission_check_in_daily", 1))
                        taskQuery.build().find()
                    }?.firstOrNull()
                    if (record == null) {
                        finishFlagLiveData.postValue(true)
                        return@launch
                    }
                }
                val list = loadEntities(userId, date)
                // 查出来是3才继续走
                if (list.size == 3) {
                    val coloringRecord =
                        BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.let { taskQuery ->
                            taskQuery.filter(MissionQueryCondition(userId, date, "mission_coloring", 1))
                            taskQuery.build().find()
                        }?.firstOrNull()
                    if (coloringRecord == null) {
                        finishFlagLiveData.postValue(true)
                        return@launch
                    }
                }
                // 检查累计任务
                val startOfMonth = DayUtil.monthStart(date)
                val checkInCount =
                    MissionDB.findMissions("", startOfMonth, date, "mission_check_in_daily")?.size ?: 0
                // Only counts 5, 10, 15, 20 and 25 pass, matching the branches of
                // setCumulativeTaskDone; a count of 10, for example, looks up
                // "cumulative_check_in_10".
                if (checkInCount in 1..29 && checkInCount % 5 == 0) {
                    val cumulativeRecord = MissionRecord().apply {
                        cumulativeDays = checkInCount
                    }
                    setCumulativeTaskDone(cumulativeRecord)
                    val record =
                        MissionDB.findMissionOfKindTwo(userId, date, cumulativeRecord.actionCode)
                    if (record == null) {
                        finishFlagLiveData.postValue(true)
                        return@launch
                    }
                }
                if (i == daysSinceStart) {
                    break
                }
            }
            // Reached only when no day triggered an early return.
            finishFlagLiveData.postValue(false)
        }
    }

    /**
     * Paging state kept between calls: each page covers pageSize consecutive days counting back
     * from today.
     */
    val pageSize = 10
    val pageIndex = AtomicInteger(0)
    /**
     * -1 means not yet computed; it is computed on the first getMissionList call and then kept for
     * the life of the ViewModel, refreshes included.
     */
    var daysSinceStart = -1
    /**
     * Set once a page reaches past the registration day; nothing in this class resets it.
     */
    var isFinish = false
    var loading = AtomicBoolean(false)
    fun getMissionList(loadMore: Boolean) {
        // A call made while a load is in progress returns without doing anything, so it is not
        // queued.
        if (loading.get()) return
        if (!loadMore) {
            // A refresh restarts from page 0, but daysSinceStart is not recomputed.
            pageIndex.set(0)
        }
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val dailyMissionList = arrayListOf<DailyMissionItem>()
            // 只有第一次计算
            if (daysSinceStart == -1) {
                // 获取用户注册时间
                val userInfo = BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst()!!
                //计算出距离第一次登录过去多少天
                val startDate = userInfo.createTime
                val endDate = TimeProvider.currentTimeMillis()

                val dateFormats = DateFormatCache.dateFormats.get()
                val sdf = dateFormats["yyyy-MM-dd"] ?: DateFormatFactory.create("yyyy-MM-dd", dateFormats, "yyyy-MM-dd")
                val startDay = DateUtil.formatDate(startDate, sdf)
                val endDay = DateUtil.formatDate(endDate, sdf)

                val startDateParsed = sdf.parse(startDay)
                val endDateParsed = sdf.parse(endDay)

                daysSinceStart = if (endDateParsed != null && startDateParsed != null) {
                    Math.round((endDateParsed.time - startDateParsed.time) / (24 * 60 * 60 * 1000.0)).toInt()
                } else {
                    0
                }
                if (daysSinceStart < 0) {
                    daysSinceStart = 0
                }
            }
            // Page 1 gives indices 10 through 19, that is, 10 to 19 days before today.
            val startIndex = pageIndex.get() * pageSize
            val endIndex = (pageIndex.get() + 1) * pageSize
            if (startIndex < endIndex) {
                for (i in startIndex until endIndex) {
                    // Indices past the registration day add no item and set isFinish: with
                    // daysSinceStart = 13, page 1 loads days 10–13 and marks the list finished.
                    if (i <= daysSinceStart) {
                        // 计算出当前要查的时间
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, -i)
                        val date = calendar.time.time
                        val missionItem = loadDailyMission("", date)
                        dailyMissionList.add(missionItem)
                    } else {
                        isFinish = true
                    }
                }
            }
            // The page index advances even when the page came back empty.
            pageIndex.incrementAndGet()
            missionListLiveData.postValue(Pair(loadMore, dailyMissionList))
            // Cleared only after the result is posted, so a new request cannot start while this
            // page is still being built.
            loading.set(false)
        }
    }


    // 加载单日任务
    private suspend fun loadDailyMission(userId: String, date: Long): DailyMissionItem {
        val missionItem = DailyMissionItem().apply {
            timestamp = date
            target = 2
        }
        val coloringRecord = MissionRecord().apply {
            missionDate = date
            gemsCount = RewardConfig.missionReward.coloringGems
            actionCode = "mission_coloring"
            totalProgress = 3
            // Coloring progress is the number of entities loadEntities returns for that day, out
            // of 3.
            currentProgress = loadEntities(userId, date).size
        }
        val record =
            BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.let { query ->
                query.filter(MissionQueryCondition(userId, date, coloringRecord.actionCode, 1))
                query.build().find()
            }?.firstOrNull()
        // When a coloring record is stored for this day, the mission is marked received and
        // counted in completedCount.
        if (record != null) {
            coloringRecord.isReceived = true
            missionItem.completedCount++ // 完成数量增加
        }
        missionItem.records.add(coloringRecord)

        // 查询签到数据
        var checkInRecord =
            BoxStoreHolder.store?.boxFor(MissionRecord::class.java)?.query()?.let { taskQuery ->
                taskQuery.filter(MissionQueryCondition(userId, date, "mission_check_in_daily", 1))
                taskQuery.build().find()
            }?.firstOrNull()

        // Reward and progress of a stored check-in record are set here in memory; the record
        // counts as completed only if it is already received.
        if (checkInRecord != null) {
            checkInRecord.gemsCount = RewardConfig.missionReward.checkInGems
            checkInRecord.totalProgress = 1
            if (checkInRecord.isReceived) {
                checkInRecord.currentProgress = 1
                missionItem.completedCount++ // 完成数量增加
            }
        } else {
            // Without a stored check-in, a placeholder record from MissionDB.getEmptyMission takes
            // its place so the list still has three records.
            checkInRecord = MissionDB.getEmptyMission(userId, "mission_check_in_daily", date)
        }
        missionItem.records.add(checkInRecord)

        // 统计这月以来，已经打卡的天数
        val startOfMonth = DayUtil.monthStart(date)
        // Check-ins from the 1st of the date's month up to that date, queried with an empty user
        // id.
        val checkInCount = MissionDB.findMissions("", startOfMonth, date, "mission_check_in_daily")?.size ?: 0

        val cumulativeRecord = MissionRecord().apply {
            missionDate = date
            cumulativeDays = checkInCount
        }
        // For a count that is not a milestone, setCumulativeTaskDone leaves actionCode and gems as
        // MissionRecord's defaults.
        setCumulativeTaskDone(cumulativeRecord)
        val missionRecord =
            MissionDB.findMissionOfKindTwo(userId, date, cumulativeRecord.actionCode)
        cumulativeRecord.isReceived = missionRecord != null
        cumulativeRecord.cumulativeDays = checkInCount
        cumulativeRecord.totalProgress = 1
        // This replaces the progress of 1 set by setCumulativeTaskDone: the cumulative task shows
        // progress only on days whose check-in was received.
        cumulativeRecord.currentProgress = if (checkInRecord.isReceived) 1 else 0
        missionItem.records.add(cumulativeRecord)
        return missionItem
    }


    // 按累计签到天数设置进度、奖励和任务代码
    private fun setCumulativeTaskDone(cumulativeRecord: MissionRecord) {
        val checkInCount = cumulativeRecord.cumulativeDays
        when (checkInCount) {
            5 -> {
                cumulativeRecord.currentProgress = 1
                cumulativeRecord.gemsCount = RewardConfig.checkInReward.day5Gems
                cumulativeRecord.actionCode = "cumulative_check_in_5"
            }

            10 -> {
                cumulativeRecord.currentProgress = 1
                cumulativeRecord.gemsCount = RewardConfig.checkInReward.day10Gems
                cumulativeRecord.actionCode = "cumulative_check_in_10"
            }

            15 -> {
                cumulativeRecord.currentProgress = 1
                cumulativeRecord.gemsCount = RewardConfig.checkInReward.day15Gems
                cumulativeRecord.actionCode = "cumulative_check_in_15"
            }

            20 -> {
                cumulativeRecord.currentProgress = 1
                cumulativeRecord.gemsCount = RewardConfig.checkInReward.day20Gems
                cumulativeRecord.actionCode = "cumulative_check_in_20"
            }

            25 -> {
                cumulativeRecord.currentProgress = 1
                cumulativeRecord.gemsCount = RewardConfig.checkInReward.day25Gems
                cumulativeRecord.actionCode = "cumulative_check_in_25"
            }

            else -> return
        }
    }

    /**
     * After a check-in, recomputes the cumulative record of the list item whose timestamp falls on
     * the same day as checkInTime; the item is updated in place on the IO thread, not replaced.
     */
    fun setCumulativeDays(
        checkInTime: Long,
        list: List<DailyMissionItem>,
        fromFirstPager: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            list.forEach { item ->
                if (DayUtil.isSameDay(item.timestamp, checkInTime)) {
                    val startOfMonth = DayUtil.monthStart(checkInTime)
                    val checkInCount = MissionDB.findMissions("", startOfMonth, checkInTime, "mission_check_in_daily")?.size ?: 0
                    // Index 2 is the cumulative record, based on the order loadDailyMission adds
                    // records.
                    val missionRecord = item.records[2]
                    missionRecord.cumulativeDays = checkInCount
                    setCumulativeTaskDone(missionRecord)
                    // Looked up with an empty user id, as in loadDailyMission; a found record
                    // marks the milestone received.
                    val record = MissionDB.findMissionOfKindTwo("", checkInTime, missionRecord.actionCode)
                    missionRecord.isReceived = record != null
                }
            }
            if (fromFirstPager) {
                cumulativeFlagLiveData.postValue(true)
            }
        }
    }
}
