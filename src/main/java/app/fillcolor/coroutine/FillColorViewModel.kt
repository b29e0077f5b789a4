/*
 * Loads one coloring picture for the fill-color screen and keeps its progress record. The flow
 * runs startParseConfig or startLoadFromPath, then loadColoring, which either downloads the
 * resources or goes straight to parseConfigData on an IO coroutine. Parsing decrypts the files
 * into the log directory, reads the JSON plan, renders the page and restores colored regions on
 * the main thread while the IO thread waits on waitLock; onParseFinished then publishes
 * fillColorInfo. Progress targets set by setProgress are animated by ProgressHandler into
 * loadStateLiveData. The destroyed flag, set once by destroyResources, is checked between steps so
 * a torn-down screen stops the pipeline and wakes a waiting parser.
 */
package app.fillcolor.coroutine

import user.UserManager
import app.analytics.EventTracker
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView
import com.ralrilor.game.pbn.fill.ColorFiller
import app.storage.BoxStoreHolder
import decoder.PdfPageDecoder
import api.DownloadErrorInfo
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coloring.DownloadManager
import app.coloring.FillState
import app.model.ColorRegion
import app.model.NumberLocation
import app.model.NumberSlot
import app.model.PictureData
import app.model.TaskResult
import org.json.JSONException
import org.json.JSONObject
import app.db.fillcolor.ColorEntityDBHelper
import app.coloring.query.RecordFinderKt
import source.PdfSource
import app.util.AppFiles
import com.blankj.utilcode.util.ScreenUtils as DisplayHelper
import com.blankj.utilcode.util.FileUtils as FileHelper
import com.blankj.utilcode.util.ImageUtils as ImageHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.time.TimeProvider
import timber.log.Timber

/**
 * Holds state for one picture. coloringEntity is assigned by prepareResDir, and most later steps
 * read it directly, so they depend on that call having run first.
 */
class FillColorViewModel : ViewModel() {

    // ===== 状态 LiveData =====
    val fillColorInfoLiveData by lazy { MutableLiveData<PictureData>() }
    /**
     * The same TaskResult instance is posted each time with its fields changed. The code is 100 on
     * a fresh start, 101 while animating (retries holds the shown percent), 102 once 100 is
     * reached, and 103 with error set on failure.
     */
    val loadStateLiveData by lazy { MutableLiveData<TaskResult>() }
    /**
     * Posted only when a decrypted finished image exists; it carries the same bitmap that is
     * stored as fillColorInfo.maskBitmap.
     */
    val finishBitmapLiveData by lazy { MutableLiveData<Bitmap>() }
    /**
     * Posted from loadColoring once the record for the entity has been looked up.
     */
    val coloringEntityLiveData: MutableLiveData<ColoringEntity> by lazy { MutableLiveData<ColoringEntity>() }

    // ===== 数据 =====
    lateinit var coloringEntity: ColoringEntity
    /**
     * A single filler serves the whole lifetime. It is fed the block map and centers in
     * parsePlanConfig and its bitmaps in parseConfigData, filled on the UI thread, and destroyed
     * in destroyResources.
     */
    val colorFiller = ColorFiller()
    /**
     * Bound to the main looper, so every progress tick and LiveData update it makes runs on the UI
     * thread.
     */
    val progressHandler = ProgressHandler()
    @JvmField
    val fillColorInfo = PictureData()
    val loadState = TaskResult()
    /**
     * Sent as paint_id in the error log written by startErrorReport.
     */
    var coloringId = ""
    /**
     * Stays empty until prepareResDir runs. An empty value is what loadColoring and
     * getFinishedBitmap check to decide whether the directory still has to be prepared.
     */
    var resDirPath = ""

    // ===== 下载与解密文件名 =====
    var downloader: DownloadManager? = null
    /**
     * decryptResources overwrites these four names with freshly generated ones before
     * parseConfigData or checkFiles reads them.
     */
    var originalPathName = "b"
    var originImageName = "c"
    var finishedImageName = "a"
    var configFileName = "d"

    // ===== 记录与保存 =====
    var lastSaveTime = 0L
    /**
     * Counts calls since the last store write. Every updateColorRecord call adds one, even when no
     * new region was added.
     */
    var pendingSaveCount = 0

    // ===== 进度系统 =====
    val progressMessageWhat = 100
    /**
     * progress is the target, displayedProgress is the value shown so far, and progressSteps is
     * the number of 30 ms ticks left to close the gap.
     */
    var progress = 0f
    var displayedProgress = 0f
    var progressSteps = 100

    // ===== 状态标志 =====
    val destroyed: AtomicBoolean = AtomicBoolean(false)
    val downloading: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set when parsing hits OutOfMemoryError. setProgress clears it and logs a recovery event the
     * next time progress reaches 100.
     */
    val outOfMemory: AtomicBoolean = AtomicBoolean(false)
    /**
     * Stays -1 until startErrorReport stores a code. It is included in the report sent when the
     * region bitmap cannot be decoded.
     */
    val errorCode: AtomicInteger = AtomicInteger(-1)

    /** 同步锁，解析线程等待主线程恢复已着色区域 */
    var waitLock = Any()

    // ===== 日志目录（解密后的文件存放处） =====
    var logDirPath: String = (Utils.getApp().filesDir?.absolutePath ?: "") + File.separator + "log"

    /**
     * Reading the lateinit coloringEntity before prepareResDir would throw, so updateColorRecord,
     * getColorRecord and destroyResources check this first.
     */
    val hasEntity: Boolean get() = this::coloringEntity.isInitialized

    fun getColorRecord(): ColorRecord? = if (hasEntity) coloringEntity.colorRecord else null

    /** 入口：开始加载（必要时下载）并在 IO 线程解析 */
    fun startParseConfig(entity: ColoringEntity, needDownload: Boolean = false, isFromFinished: Boolean = false) {
        // When needDownload is true the current progress and load state are left as they are.
        // Otherwise progress restarts from 0 and code 100 is posted so observers reset.
        if (!needDownload) {
            progress = 0f
            displayedProgress = 0f
            progressSteps = 100
            loadState.code = 100
            loadState.retries = 0
            loadStateLiveData.postValue(loadState)
        }

        // The load runs on the IO dispatcher inside viewModelScope. Everything loadColoring does
        // after it reaches parseConfigData happens in a second coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            loadColoring(entity, needDownload, isFromFinished)
        }
    }

    /**
     * Unlike startParseConfig, this always resets progress. zipPath is used as the coloring id
     * when looking up a stored entity.
     */
    fun startLoadFromPath(zipPath: String, hash: String, isFromFinished: Boolean = false) {
        progress = 0f
        displayedProgress = 0f
        progressSteps = 100
        loadState.code = 100
        loadState.retries = 0
        loadStateLiveData.postValue(loadState)

        // loadColoring returns Unit rather than null, so the elvis fallback runs only when
        // findByColoringId finds no entity.
        viewModelScope.launch(Dispatchers.IO) {
            // When no entity is stored, the picture is fetched from the server by its id.
            ColorEntityDBHelper.findByColoringId(zipPath)?.let { loadColoring(it, false, isFromFinished) }
                ?: prepareResAsync(this@FillColorViewModel, zipPath, hash, isFromFinished)
        }
    }

    /** 检查解密后的文件是否都已就绪 */
    private val checkFiles: Boolean
        get() = FileHelper.isFileExists(File(logDirPath, originalPathName))
            && FileHelper.isFileExists(File(logDirPath, originImageName))
            && FileHelper.isFileExists(File(logDirPath, configFileName))
            && File(logDirPath, originalPathName).length() > 0L
            && File(logDirPath, originImageName).length() > 0L
            && File(logDirPath, configFileName).length() > 0L

    /** 是否已有下载过的文件 */
    fun hasDownloadedFiles(): Boolean {
        // Checks the resource directory for the encrypted files b, c and d, each present and
        // non-empty. File a is optional, and decryptResources treats a missing a as success.
        val b = File(resDirPath, "b")
        val c = File(resDirPath, "c")
        val d = File(resDirPath, "d")
        return FileHelper.isFileExists(b) && FileHelper.isFileExists(c) && FileHelper.isFileExists(d)
            && b.length() > 0L && c.length() > 0L && d.length() > 0L
    }

    /** 记录一个已着色区域，并按节流规则保存 */
    fun updateColorRecord(regionId: Int, isHintUsed: Boolean = false, isToolUsed: Boolean = false) {
        // Any failure, for example a store error, is recorded to Crashlytics instead of reaching
        // the UI caller.
        try {
            // Without an entity nothing is recorded and pendingSaveCount is not touched.
            if (hasEntity) {
                // Both values are zero only before the first save in this ViewModel. The 5-second
                // window used by saveRecordThrottled therefore starts at the first coloring
                // action, not at construction.
                if (pendingSaveCount == 0 && lastSaveTime == 0L) {
                    lastSaveTime = System.currentTimeMillis()
                }
                var record = coloringEntity.colorRecord
                // A missing record is created on first use with areaCount taken from the parsed
                // plan. buildKey is called after coloringId and userId are set, and the record is
                // attached to the entity.
                if (record == null) {
                    record = ColorRecord()
                    record.coloringId = coloringEntity.coloringId
                    record.areaCount = fillColorInfo.fillCount
                    record.isSync = false
                    record.usePropTimes = 0
                    record.useMagicTimes = 0
                    record.userId = UserManager.getUserId()
                    record.dataId = record.buildKey()
                    coloringEntity.colorRecord = record
                }
                // Coloring a deleted record restores it under the current user.
                if (record.isDelete) {
                    record.userId = UserManager.getUserId()
                    record.isDelete = false
                }
                // Counters for hint and tool use grow by one per flagged call, independently of
                // whether a region is added.
                if (isHintUsed) {
                    record.usePropTimes = record.usePropTimes + 1
                }
                if (isToolUsed) {
                    record.useMagicTimes = record.useMagicTimes + 1
                }
                // A negative regionId lets a caller count hint or tool use without adding a
                // region. Duplicate ids are skipped, so recordList holds each region once. isSync
                // is cleared only when the list actually changes.
                if (regionId >= 0 && !record.recordList.contains(regionId)) {
                    record.recordList.add(regionId)
                    record.isSync = false
                }
                // With force set to false, a store write happens only when more than 5 s have
                // passed since lastSaveTime and more than 10 calls are pending. For example, 11
                // taps within 2 s write nothing, and the first tap after the 5 s mark writes all
                // of them.
                pendingSaveCount++
                saveRecordThrottled(record, false)
            }
        } catch (e: Exception) {
            // Exceptions are swallowed after reporting, so a failed write leaves the record
            // changed in memory only.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /** 解析完成后：需要时先生成完成图，再通知 UI */
    private fun onParseFinished(planParseResult: FillState, isFromFinished: Boolean) {
        // A finished image is produced when the screen was opened from the finished list or every
        // region is colored, and only if finish_colored.jpg is not already in the directory named
        // by coloringId. For example, 120 of 120 colored with no file means it is saved; 119 of
        // 120 means it is skipped.
        val needSaveFinished = if (isFromFinished || planParseResult.coloredRegions.size >= planParseResult.totalCount) {
            !FileHelper.isFileExists(
                File(AppFiles.getResRootDir() + File.separator + coloringEntity.coloringId, "finish_colored.jpg")
            )
        } else {
            false
        }
        if (needSaveFinished) {
            // Moves toward 98% over 30 ticks while the image is written.
            setProgress(98f, 30)
            val coloredRecordList = fillColorInfo.completedIds
            // The thumbnail task starts only when at least one region is colored and both main and
            // preview bitmaps exist. It runs in parallel with the save below.
            if (!coloredRecordList.isEmpty() && fillColorInfo.mainBitmap != null && fillColorInfo.previewBitmap != null) {
                ThreadUtils.executeByIo(ThumbnailTask(this, true))
            }
            // Posting fillColorInfo waits for the save. saveFinishedImage calls onComplete on
            // success, on failure, and when the bitmaps are missing, so the UI is notified in all
            // three cases.
            saveFinishedImage(object : FillColorNumberView.OnSaveListener {
                override fun onComplete() {
                    fillColorInfoLiveData.postValue(fillColorInfo)
                    setProgress(100f, 30)
                }
            })
        } else {
            // Nothing needs saving, so the picture is published at once and progress heads to
            // 100%.
            fillColorInfoLiveData.postValue(fillColorInfo)
            setProgress(100f, 30)
        }
    }

    /** 把资源目录中的加密文件解密到日志目录，文件名随机生成 */
    private fun decryptResources(): Boolean {
        // Returns true only when every decrypt call returns 0. The destroyed checks turn each
        // skipped step into -1, which makes the result false.
        var success = false
        try {
            val originPath = File(resDirPath, "b").absolutePath
            val regionPath = File(resDirPath, "c").absolutePath
            val configPath = File(resDirPath, "d").absolutePath
            val finishedPath = File(resDirPath, "a").absolutePath
            // The log directory is wiped first so decrypted files left from a previous picture
            // cannot be picked up by checkFiles.
            FileHelper.delete(logDirPath)
            FileHelper.createOrExistsDir(logDirPath)
            // nextInt(10, 99) yields a seed from 10 to 98. Each name is the current millis, then
            // seed plus 1 to 4, then "_log"; seed 42 at time T gives T43_log, T44_log, T45_log and
            // T46_log, which stay distinct even within one millisecond.
            val seed = Random.nextInt(10, 99)
            originalPathName = createLogName(seed + 1)
            originImageName = createLogName(seed + 2)
            configFileName = createLogName(seed + 3)
            finishedImageName = createLogName(seed + 4)
            var finishedResult = -1
            val originResult = if (destroyed.get()) -1
                else colorFiller.decrypt(originPath, File(logDirPath, originalPathName).absolutePath)
            val regionResult = if (destroyed.get()) -1
                else colorFiller.decrypt(regionPath, File(logDirPath, originImageName).absolutePath)
            val configResult = if (destroyed.get()) -1
                else colorFiller.decrypt(configPath, File(logDirPath, configFileName).absolutePath)
            // A present finished file must decrypt to 0, an absent one counts as 0, and teardown
            // during this step leaves the result at -1.
            if (FileHelper.isFileExists(finishedPath)) {
                if (!destroyed.get()) {
                    finishedResult = colorFiller.decrypt(finishedPath, File(logDirPath, finishedImageName).absolutePath)
                }
            } else {
                finishedResult = 0
            }
            if (originResult == 0 && regionResult == 0 && configResult == 0 && finishedResult == 0) {
                success = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return success
    }

    /**
     * The blank preview bitmap created in parseConfigData becomes the edit bitmap, and the
     * decrypted finished image, when present, becomes the color bitmap. The regions of the first
     * uncolored group are then highlighted with an empty Rect.
     */
    private fun initColorFiller(info: PictureData) {
        colorFiller.initEditBitmap(info.previewBitmap)
        Timber.e("colorFiller.initEditBitmap 被调用了==================" + Thread.currentThread().name)
        if (info.maskBitmap != null) {
            colorFiller.initColorBitmap(info.maskBitmap)
            Timber.e("colorFiller.initColorBitmap 被调用了==================" + Thread.currentThread().name)
        }
        val focusRect = Rect()
        val defaultRegions = info.pixels
        // Highlighting is handed to the UI thread and not awaited, so this method returns before
        // it runs.
        ThreadUtils.runOnUiThread {
            colorFiller.highlightRegions(defaultRegions, focusRect)
        }
    }

    /** 解析配置 json：分组（g）与区域中心（r） */
    @Throws(JSONException::class)
    private fun parsePlanConfig(configPath: String, info: PictureData): Pair<SparseArray<NumberSlot>, FillState> {
        val numberSlots = SparseArray<NumberSlot>()
        val file = FileHelper.getFileByPath(configPath)
        var bytes: ByteArray? = null
        if (FileHelper.isFileExists(file)) {
            try {
                // The whole file is copied into memory through a 512 KiB buffer, and both streams
                // are closed in finally. Read errors are only printed, which leaves bytes null.
                val input = BufferedInputStream(FileInputStream(file), 524288)
                var output: ByteArrayOutputStream? = null
                try {
                    output = ByteArrayOutputStream()
                    val buffer = ByteArray(524288)
                    while (true) {
                        val read = input.read(buffer, 0, 524288)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    bytes = output.toByteArray()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        input.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        output?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        var configJson: String? = null
        // The bytes are decoded with the platform default charset.
        if (bytes != null) {
            configJson = String(bytes)
        }
        // An unreadable or empty file throws error 106. parseConfigData catches it and reports it
        // through startErrorReport.
        if (TextUtils.isEmpty(configJson)) {
            throw DownloadErrorInfo(106, "deatils json is null")
        }
        val jsonObject = JSONObject(configJson)
        val regions = jsonObject.optString("r")
        val groups = jsonObject.optString("g")
        // Both g and r must be non-empty, otherwise error 106 is thrown.
        if (TextUtils.isEmpty(groups) || TextUtils.isEmpty(regions)) {
            throw DownloadErrorInfo(106, "regions or groups is null")
        }
        val record = coloringEntity.colorRecord
        val planParseResult = FillState()
        if (!TextUtils.isEmpty(groups)) {
            // dropLastWhile removes empty pieces left by a trailing separator, so "1#AA0000|"
            // yields one group.
            val groupItems = groups.split("|").dropLastWhile { it.isEmpty() }
            val length = groupItems.size
            val planItems = arrayOfNulls<ColorRegion>(length)
            var coloredIds: List<Int> = ArrayList()
            // newlyColored exists only when the record already lists at least areaCount regions,
            // meaning it was complete. Any plan region missing from it is then treated as colored.
            // For example, a record with 100 ids and areaCount 100 against a 102-region plan adds
            // the 2 new regions as colored.
            var newlyColored: MutableList<Int>? = null
            if (record != null) {
                coloredIds = record.recordList
                if (coloredIds.size >= record.areaCount) {
                    newlyColored = ArrayList()
                }
            }
            val coloredInRecord = ArrayList<Int>()
            var total = 0
            for (i in 0 until length) {
                val parts = groupItems[i].split("#").dropLastWhile { it.isEmpty() }
                val item = ColorRegion()
                val areaText = parts[0]
                val areas = HashSet<Int>()
                if (!TextUtils.isEmpty(areaText)) {
                    for (area in areaText.split(",").dropLastWhile { it.isEmpty() }) {
                        areas.add(Integer.valueOf(area))
                    }
                }
                item.areaIds = areas
                total += areas.size
                // "#FF" is prepended so that substring(3) later recovers the six hex digits. For
                // example, "#FF00FF00" becomes "00FF00", which parses to 65280.
                item.colorValue = "#FF" + parts[1]
                // Stores the group index. The same value goes into each region's NumberSlot.
                item.filledCount = i
                planItems[i] = item
                // blockAreaMap maps each group index to its region set, and allRegions collects
                // every id; both are built for every group whether or not a record exists.
                planParseResult.blockAreaMap.append(i, item.areaIds)
                planParseResult.allRegions.addAll(item.areaIds)
                // Matching against the record only happens when it has colored ids; otherwise the
                // fallback at the end chooses group 0.
                if (!coloredIds.isNullOrEmpty()) {
                    for (regionId in item.areaIds) {
                        if (!coloredIds.contains(regionId)) {
                            // firstUncoloredIndex becomes the first group that contains a region
                            // missing from the record. It stays there because it is only set while
                            // it is still -1.
                            if (planParseResult.firstUncoloredIndex == -1) {
                                Timber.e("第一个未着色的区域：\$i")
                                planParseResult.firstUncoloredIndex = i
                            }
                            if (newlyColored != null) {
                                newlyColored.add(regionId)
                                item.selectedAreas.add(regionId)
                                val colorHex = item.colorValue.substring(3)
                                // coloredRegionArr interleaves ids and colors, for example [5,
                                // 65280, 9, 255]. This pairwise layout is what
                                // restoreColoredRegions passes to fillRegions.
                                planParseResult.coloredRegionArr.add(regionId)
                                planParseResult.coloredRegionArr.add(Integer.parseInt(colorHex, 16))
                            }
                        } else {
                            item.selectedAreas.add(regionId)
                            val colorHex = item.colorValue.substring(3)
                            planParseResult.coloredRegionArr.add(regionId)
                            planParseResult.coloredRegionArr.add(Integer.parseInt(colorHex, 16))
                            coloredInRecord.add(regionId)
                        }
                        // Only regions of the first uncolored group that are still uncolored
                        // become the default highlight.
                        if (i == planParseResult.firstUncoloredIndex && !coloredIds.contains(regionId)) {
                            planParseResult.defaultRegions.add(regionId)
                        }
                    }
                }
                // allColoredRegionArr pairs every region with its color, whatever the record
                // holds. It is used to fill a picture opened from the finished list that has no
                // record.
                for (regionId in item.areaIds) {
                    val colorHex = item.colorValue.substring(3)
                    planParseResult.allColoredRegionArr.add(regionId)
                    planParseResult.allColoredRegionArr.add(Integer.parseInt(colorHex, 16))
                }
            }
            if (newlyColored != null) {
                coloredInRecord.addAll(newlyColored)
            }
            // With nothing colored, group 0 and all of its regions become the default selection.
            if (coloredInRecord.isNullOrEmpty()) {
                planParseResult.firstUncoloredIndex = 0
                planParseResult.defaultRegions.addAll(planItems[0]!!.areaIds)
            } else {
                // The record's list is replaced by the rebuilt one. Ids absent from the plan are
                // dropped and regions added through newlyColored are included.
                record?.recordList = coloredInRecord
                planParseResult.coloredRegions.addAll(coloredInRecord)
            }
            planParseResult.planItems = planItems
            planParseResult.totalCount = total
        }
        val planItems = planParseResult.planItems
        info.regions = planItems
        info.fillCount = planParseResult.totalCount
        // The record is saved right away with the plan's region count and the current time. The
        // user id is refreshed unless every region is colored.
        if (coloringEntity.colorRecord != null) {
            coloringEntity.colorRecord!!.areaCount = planParseResult.totalCount
            val isAllColored = coloringEntity.colorRecord!!.recordList.size == planParseResult.totalCount
            val colorRecord = coloringEntity.colorRecord!!
            if (!isAllColored) {
                colorRecord.userId = UserManager.getUserId()
            }
            Timber.tag("log_login").e("更新填色记录，userid is " + colorRecord.userId)
            colorRecord.updateTime = TimeProvider.currentTime()
            BoxStoreHolder.store?.boxFor(ColorRecord::class.java)?.put(colorRecord)
        }
        Timber.i("plan 中获取的总个数：" + info.fillCount)
        // selectedColor is a group index, not a color value.
        info.selectedColor = planParseResult.firstUncoloredIndex
        info.pixels = planParseResult.defaultRegions.toIntArray()
        info.completedIds = planParseResult.coloredRegions
        // The filler is fed only while the screen is alive. The raw r string is passed on as is.
        if (!destroyed.get()) {
            colorFiller.initBlockAreaMap(planParseResult.blockAreaMap)
            colorFiller.initRegionCenters(regions)
        }
        Timber.e("colorFiller.initBlockAreaMap 被调用了==================" + Thread.currentThread().name)
        val numberLocations: SparseArray<NumberLocation>
        if (TextUtils.isEmpty(regions)) {
            numberLocations = SparseArray()
        } else {
            // Each center entry is "id,a,b,c". Its first field is the key and the other three
            // build the NumberLocation.
            val regionItems = regions.split("|").dropLastWhile { it.isEmpty() }
            numberLocations = SparseArray(regionItems.size)
            for (regionItem in regionItems) {
                val parts = regionItem.split(",").dropLastWhile { it.isEmpty() }
                val location = NumberLocation(parts[1].toInt(), parts[2].toInt(), parts[3].toInt())
                numberLocations.put(parts[0].toInt(), location)
            }
        }
        Timber.i("center 中获取的总个数：" + numberLocations.size())
        // Every region of every group gets a slot pairing its location from r with its group
        // index.
        for (item in planItems) {
            val iterator = item.areaIds.iterator()
            while (iterator.hasNext()) {
                val regionId = iterator.next()
                numberSlots.put(regionId, NumberSlot(numberLocations.get(regionId), item.filledCount))
            }
        }
        return Pair(numberSlots, planParseResult)
    }

    /** 在主线程恢复已着色区域，解析线程等待其完成 */
    @Throws(InterruptedException::class)
    private fun restoreColoredRegions(planParseResult: FillState, isFromFinished: Boolean) {
        val coloredRegions = coloringEntity.colorRecord?.recordList
        val regionColors: IntArray = if (coloredRegions != null && !coloredRegions.isEmpty()) {
            planParseResult.coloredRegionArr.toIntArray()
        } else if (!isFromFinished) {
            IntArray(0)
        } else {
            planParseResult.allColoredRegionArr.toIntArray()
        }
        if (regionColors.isNotEmpty()) {
            val filled = AtomicBoolean(false)
            ThreadUtils.runOnUiThread {
                colorFiller.fillRegions(regionColors)
                synchronized(waitLock) {
                    filled.set(true)
                    (waitLock as java.lang.Object).notifyAll()
                }
            }
            synchronized(waitLock) {
                while (!filled.get() && !destroyed.get()) {
                    (waitLock as java.lang.Object).wait()
                }
            }
        }
    }

    /**
     * The directory is prepared once per ViewModel. The record is then looked up and the entity
     * published. With all three files present, parsing starts; otherwise a download starts, and
     * any exception while starting it is reported as error 200.
     */
    suspend fun loadColoring(entity: ColoringEntity, needDownload: Boolean, isFromFinished: Boolean) {
        if (TextUtils.isEmpty(resDirPath)) {
            prepareResDir(entity)
        }
        entity.colorRecord = RecordFinderKt.findRecordForEntity(entity, "")
        coloringId = entity.coloringId
        coloringEntityLiveData.postValue(entity)
        if (hasDownloadedFiles()) {
            Timber.d("资源已经下载完成了，开始解析")
            // A download already drove progress, so the jump to 80% over 100 ticks applies only to
            // local loads.
            if (!needDownload) {
                setProgress(80f, 100)
            }
            parseConfigData(isFromFinished)
        } else {
            // The URL is taken from the entity's zipFile, and the download callback keeps the
            // flags so it can continue loading afterward.
            downloading.set(true)
            val zipUrl = entity.zipFile
            Timber.d("资源未下载完成了，开始下载资源 " + entity.zipFile)
            try {
                val manager = DownloadManager()
                downloader = manager
                manager.startDownload(
                    entity.coloringId, colorFiller, zipUrl, resDirPath,
                    DownloadCallback(this, needDownload, isFromFinished, zipUrl)
                )
            } catch (e: Exception) {
                startErrorReport(200, DownloadErrorInfo(200, "download zip " + zipUrl + " fail,msg is " + e.localizedMessage))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /** 把编辑图（可选叠加原图）缩放后保存为 JPEG */
    fun saveScaledBitmap(scale: Float, file: File, drawOrigin: Boolean) {
        val width = (fillColorInfo.mainBitmap.width / scale).roundToInt()
        val height = (fillColorInfo.mainBitmap.height / scale).roundToInt()
        val originRect = Rect(0, 0, fillColorInfo.mainBitmap.width, fillColorInfo.mainBitmap.height)
        val previewRect = Rect(0, 0, fillColorInfo.previewBitmap.width, fillColorInfo.previewBitmap.height)
        val targetRect = Rect(0, 0, width, height)
        val paint = Paint()
        paint.isFilterBitmap = true
        paint.isAntiAlias = true
        paint.isDither = true
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.eraseColor(-1)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(fillColorInfo.previewBitmap, previewRect, targetRect, paint)
        if (drawOrigin) {
            canvas.drawBitmap(fillColorInfo.mainBitmap, originRect, targetRect, paint)
        }
        ImageHelper.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100, true)
        try {
            bitmap.recycle()
        } catch (_: Exception) {}
    }

    // ===== 进度系统 =====
    fun setProgress(newProgress: Float, steps: Int) {
        // Sets a new target and restarts the animation: pending ticks are dropped and one tick is
        // sent at once. Each tick moves gap/stepsLeft, which gives equal steps. For example, going
        // from 80 to 90 over 30 steps moves about 0.33 per tick and takes about 0.9 s.
        progress = newProgress
        progressSteps = steps
        progressHandler.removeMessages(progressMessageWhat)
        progressHandler.sendEmptyMessage(progressMessageWhat)
        // Recovery is logged only when exactly 100 is requested after an out-of-memory failure.
        if (newProgress == 100f && outOfMemory.get()) {
            EventTracker.INSTANCE.trackFirebase("error_oom_retry_suc", emptyMap())
            outOfMemory.set(false)
        }
    }

    /** 带计时器的更新保存 */
    fun saveRecordThrottled(record: ColorRecord, forceAfterLongDelay: Boolean) {
        // && binds tighter than ||, so the write happens when forced, or when more than 5000 ms
        // have passed and more than 10 calls are pending, and in both cases only with at least one
        // pending. Math.abs also lets a clock that moved backward count as elapsed time.
        if ((forceAfterLongDelay || Math.abs(System.currentTimeMillis() - lastSaveTime) > 5000L && pendingSaveCount > 10)
            && pendingSaveCount > 0) {
            pendingSaveCount = 0
            lastSaveTime = System.currentTimeMillis()
            record.userId = UserManager.getUserId()
            Timber.tag("log_login").e("更新填色记录，userid is " + record.userId)
            record.updateTime = TimeProvider.currentTime()
            BoxStoreHolder.store?.boxFor(ColorRecord::class.java)?.put(record)
            Timber.tag("save_color_record").e("保存填色记录了================")
        }
    }

    /** 在后台线程保存着色完成的图片 */
    fun saveFinishedImage(callback: FillColorNumberView.OnSaveListener?) {
        Timber.e("开始保存着色完成的图片了===========================")
        // Both bitmaps are required. Without them, the callback is completed immediately and
        // nothing is written.
        if (fillColorInfo.mainBitmap != null && fillColorInfo.previewBitmap != null) {
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                override fun doInBackground(): Boolean {
                    val entity = coloringEntity
                    val file = File(AppFiles.getResRootDir() + File.separator + entity.coloringId, "finish_colored.jpg")
                    // The target width is 1080 px, or 720 px on screens 1 to 720 px wide. A
                    // reported width of 0 keeps 1080. For example, a 2048 px main bitmap on a 1080
                    // px screen gives a scale of about 1.896.
                    var maxWidth = 1080f
                    val screenWidth = DisplayHelper.getScreenWidth()
                    if (screenWidth in 1..720) {
                        maxWidth = 720f
                    }
                    var scale = 1f
                    if (fillColorInfo.mainBitmap.width > maxWidth) {
                        scale = fillColorInfo.mainBitmap.width / maxWidth
                    }
                    // When a decrypted finished image exists, it is resized to the scaled main
                    // size and saved. Otherwise a composite is drawn, and since maskBitmap is null
                    // in this branch, the main bitmap is always overlaid.
                    if (fillColorInfo.maskBitmap != null) {
                        ImageHelper.save(
                            ImageHelper.scale(
                                fillColorInfo.maskBitmap,
                                (fillColorInfo.mainBitmap.width / scale).roundToInt(),
                                (fillColorInfo.mainBitmap.height / scale).roundToInt(),
                                false
                            ),
                            file, Bitmap.CompressFormat.JPEG, 100, false
                        )
                    } else {
                        saveScaledBitmap(scale, file, fillColorInfo.maskBitmap == null)
                    }
                    return true
                }

                // Success and failure both complete the callback, so onParseFinished publishes the
                // picture even if writing fails.
                override fun onSuccess(result: Boolean?) {
                    callback?.onComplete()
                }

                override fun onFail(t: Throwable) {
                    callback?.onComplete()
                }
            })
        } else if (callback != null) {
            callback.onComplete()
        }
    }

    /** 销毁所有资源 */
    fun destroyResources(fromOnDestroyView: Boolean) {
        // Only the first call proceeds. Later calls from onCleared or the view return at once.
        if (destroyed.get()) return
        destroyed.set(true)

        try {
            if (hasEntity) {
                val id = coloringEntity.coloringId
                EventTracker.INSTANCE.trackFirebase("fillcolor_cleared", mapOf(
                    "coloringId" to id,
                    "fromFinished" to fromOnDestroyView
                ))
            }
        } catch (_: Exception) {}

        val dl = downloader
        // The download is cancelled once, and download_cancel is logged with the id, URL and path
        // run through lastChars.
        if (dl != null && !dl.cancelled.get()) {
            dl.cancelled.set(true)
            val task = dl.task
            if (task != null) {
                // 取消下载任务
                task.cancel()
            }
            val params = HashMap<String, Any?>()
            params["coloringId"] = dl.lastChars(dl.fileId)
            params["downloadUrl"] = dl.lastChars(dl.url)
            params["downloadFilePath"] = dl.lastChars(dl.filePath)
            EventTracker.INSTANCE.trackFirebase("download_cancel", params)
        }

        // Wakes a parse thread blocked in restoreColoredRegions. It sees destroyed and stops
        // waiting.
        synchronized(waitLock) {
            (waitLock as java.lang.Object).notifyAll()
        }

        // The filler and all pending progress ticks are released; a null token removes every
        // message and callback.
        colorFiller.destroy()
        Timber.e("colorFiller.destroy 被调用了==================" + Thread.currentThread().name)
        progressHandler.removeCallbacksAndMessages(null)
    }

    /** 已着色区域占比（百分比），有着色但不足 1% 时返回 1 */
    fun getCurrentPercent(): Int {
        val info = fillColorInfo
        val percent = if (info.fillCount > 0 && !info.completedIds.isEmpty()) {
            info.completedIds.size * 100 / info.fillCount
        } else {
            0
        }
        return if (percent <= 0 && info.completedIds.size > 0) 1 else percent
    }

    /**
     * Prefers the in-memory finished image. Otherwise it decodes the saved finish_colored.jpg,
     * which gives null if that file is missing or unreadable.
     */
    fun getFinishedBitmap(): Bitmap? {
        if (TextUtils.isEmpty(resDirPath)) {
            prepareResDir(coloringEntity)
        }
        if (fillColorInfo.maskBitmap == null) {
            val entity = coloringEntity
            return BitmapFactory.decodeFile(
                File(AppFiles.getResRootDir() + File.separator + entity.coloringId, "finish_colored.jpg").absolutePath
            )
        }
        return fillColorInfo.maskBitmap
    }

    /** 准备资源目录 */
    fun prepareResDir(entity: ColoringEntity) {
        coloringEntity = entity
        val id = entity.coloringId
        val zipFile = entity.zipFile
        var zipName = ""
        if (!TextUtils.isEmpty(zipFile)) {
            try {
                zipName = zipFile.substring(zipFile.lastIndexOf("/") + 1).split(".")[0]
            } catch (_: Exception) {
                zipName = ""
            }
        }
        val dir = if (!TextUtils.isEmpty(zipName)) zipName else id
        resDirPath = AppFiles.getResRootDir() + File.separator + dir
        Timber.d("resDirPath$resDirPath")
        FileHelper.createOrExistsDir(resDirPath)
    }

    /** 在 IO 线程解密并解析资源 */
    fun parseConfigData(isFromFinished: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Utils.getApp()
                // If either decryption or the size check fails, the error is 105, unless teardown
                // caused it.
                if (decryptResources() && checkFiles) {
                    if (destroyed.get()) return@launch
                    val decryptOriginFilePath = File(logDirPath, originalPathName).absolutePath
                    val regionFilePath = File(logDirPath, originImageName).absolutePath
                    val decryptConfigFilePath = File(logDirPath, configFileName).absolutePath
                    val finishedFilePath = File(logDirPath, finishedImageName).absolutePath
                    // imageId holds the path of the decrypted page document, which is later opened
                    // with PdfSource.
                    fillColorInfo.imageId = decryptOriginFilePath
                    // The finished image is optional. When present, it is decoded and posted
                    // before the plan is parsed.
                    if (FileHelper.isFileExists(finishedFilePath)) {
                        fillColorInfo.maskBitmap = BitmapFactory.decodeFile(finishedFilePath)
                        finishBitmapLiveData.postValue(fillColorInfo.maskBitmap)
                    }
                    val result = parsePlanConfig(decryptConfigFilePath, fillColorInfo)
                    if (destroyed.get()) return@launch
                    fillColorInfo.numberSlots = result.first
                    fillColorInfo.filler = colorFiller
                    // A region bitmap that cannot be decoded is reported with file and entity
                    // details, followed by error 108.
                    val regionBitmap = BitmapFactory.decodeFile(regionFilePath)
                    if (regionBitmap == null) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException(
                            "rb is null，fp：" + regionFilePath
                                + "  fe：" + FileHelper.isFileExists(regionFilePath)
                                + "  fl：" + FileHelper.getFileLength(regionFilePath)
                                + "  ec：" + errorCode.get()
                                + "  ci：" + coloringEntity.coloringId
                                + "  zu：" + coloringEntity.zipFile
                        ))
                        startErrorReport(108, DownloadErrorInfo(108, "decrypt file fail"))
                        return@launch
                    }
                    val source = PdfSource.uri(decryptOriginFilePath)
                    val decoder = PdfPageDecoder(source.uri, 1.0f)
                    val page = decoder.page
                    // zoomScale converts page units to bitmap pixels. For example, a 2048 px
                    // region bitmap over a page 612 wide gives about 3.35.
                    fillColorInfo.zoomScale = regionBitmap.width.toFloat() / (page?.width ?: 0)
                    val originBitmap = try {
                        // The page is rendered at the region bitmap's size so both line up pixel
                        // for pixel. The decoder is closed even if rendering throws.
                        decoder.render(regionBitmap.width, regionBitmap.height)
                    } finally {
                        decoder.close()
                    }
                    if (destroyed.get()) return@launch
                    fillColorInfo.mainBitmap = originBitmap
                    if (originBitmap == null) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("originBitmap is null"))
                        startErrorReport(108, DownloadErrorInfo(108, "decrypt file fail"))
                        return@launch
                    }
                    colorFiller.initRegionAreas(regionBitmap, originBitmap)
                    Timber.e("colorFiller.initRegionAreas 被调用了==================" + Thread.currentThread().name)
                    // A blank ARGB_8888 layer of the same size, which initColorFiller hands to the
                    // filler as its edit bitmap.
                    fillColorInfo.previewBitmap = Bitmap.createBitmap(
                        regionBitmap.width, regionBitmap.height, Bitmap.Config.ARGB_8888
                    )
                    setProgress(90f, 30)
                    initColorFiller(fillColorInfo)
                    val planParseResult = result.second
                    // Blocks this IO thread until the UI thread has painted the restored regions,
                    // so onParseFinished sees the filled state.
                    restoreColoredRegions(planParseResult, isFromFinished)
                    onParseFinished(planParseResult, isFromFinished)
                    return@launch
                }
                if (destroyed.get()) return@launch
                startErrorReport(105, DownloadErrorInfo(105, "decrypt file fail"))
            } catch (e: DownloadErrorInfo) {
                startErrorReport(e.code, e)
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                startErrorReport(200, DownloadErrorInfo(200, "parse data fail " + e.localizedMessage))
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: OutOfMemoryError) {
                // Marks the failure so that a later load reaching 100% logs a successful retry.
                outOfMemory.set(true)
                startErrorReport(107, DownloadErrorInfo(107, "out of memory error"))
                EventTracker.INSTANCE.trackFirebase("error_oom", emptyMap())
                try {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    val activityManager = Utils.getApp().getSystemService("activity") as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    val totalMem = memoryInfo.totalMem
                    val availMem = memoryInfo.availMem
                    val availText = Formatter.formatFileSize(Utils.getApp(), availMem)
                    crashlytics.setCustomKey("totalMem", Formatter.formatFileSize(Utils.getApp(), totalMem))
                    crashlytics.setCustomKey("availMem", availText)
                } catch (_: Exception) {}
                FirebaseCrashlytics.getInstance().recordException(e)
                // Garbage collection is requested from the UI thread after the failure is
                // reported.
                ThreadUtils.runOnUiThread { System.gc() }
            }
        }
    }

    /** 上报加载失败并清理资源 */
    fun startErrorReport(errorCode: Int, e: Exception) {
        // Posts code 103 with the error and stops the animation. It deletes both the resource and
        // log directories, so hasDownloadedFiles reports false on the next attempt and the files
        // are downloaded again.
        loadState.code = 103
        loadState.retries = 0
        loadState.error = e
        loadStateLiveData.postValue(loadState)
        progressHandler.removeMessages(progressMessageWhat)
        Timber.d("下载失败了" + Log.getStackTraceString(e))
        if (!TextUtils.isEmpty(resDirPath)) {
            FileHelper.delete(resDirPath)
        }
        if (!TextUtils.isEmpty(logDirPath)) {
            this.errorCode.set(errorCode)
            EventTracker.INSTANCE.trackFirebase("error_res_delete", mapOf("errorCode" to errorCode))
            FileHelper.delete(logDirPath)
        }
        EventTracker.INSTANCE.logError(mapOf(
            "error_code" to errorCode.toString(),
            "error_name" to "res_load_fail",
            "paint_id" to coloringId
        ))
    }

    /**
     * Tears down first, which stops parsing and the filler, and then recycles the three bitmaps.
     */
    override fun onCleared() {
        destroyResources(false)
        try { fillColorInfo.mainBitmap?.recycle() } catch (_: Exception) {}
        try { fillColorInfo.previewBitmap?.recycle() } catch (_: Exception) {}
        try { fillColorInfo.maskBitmap?.recycle() } catch (_: Exception) {}
    }

    /** 构造日志名称 */
    fun createLogName(code: Int): String {
        return String.format("%s%d_log", System.currentTimeMillis().toString(), code)
    }

    // ===== 进度动画：每 30ms 逐步逼近目标进度 =====
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Once the step budget runs out, a budget of 1 closes the rest of the gap in one tick.
            if (progressSteps <= 0) progressSteps = 1
            if (displayedProgress < progress) {
                val increment = (progress - displayedProgress) / progressSteps
                if (increment <= 0f) {
                    displayedProgress = progress
                } else {
                    displayedProgress += increment
                }
                progressSteps--
                loadState.code = 101
                loadState.retries = displayedProgress.toInt()
                // Clamps at 100 and switches to code 102, which ends the tick chain.
                if (loadState.retries >= 100) {
                    loadState.retries = 100
                    loadState.code = 102
                }
                loadStateLiveData.postValue(loadState)
                // Ticks repeat every 30 ms. When displayedProgress is no longer below progress, a
                // tick does nothing and the chain stops until setProgress sends another message.
                if (loadState.code != 102) {
                    sendEmptyMessageDelayed(progressMessageWhat, 30)
                } else {
                    removeMessages(progressMessageWhat)
                }
            }
        }
    }
}
