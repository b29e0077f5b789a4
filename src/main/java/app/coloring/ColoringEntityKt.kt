/*
 * Extension properties and functions on ColoringEntity and ColorRecord that work out how far a
 * coloring has been filled, which image should preview it, and how to wipe and save it. progress
 * and isCompleted compare the size of the attached colorRecord's recordList with its areaCount.
 * thumbnailUri and thumbnailPath use that progress to choose finishFile at 100, then an on-disk
 * thumb.jpg, then displayPath. delete clears the record, saves it and the entity through the
 * shared BoxStoreHolder store, then posts a ColoringChangedEvent.
 */
package app.coloring

import android.net.Uri
import android.text.TextUtils
import app.storage.BoxStoreHolder
import app.util.AppFiles
import app.util.FileUtils
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import app.coloring.query.ColoringEntityFilter
import app.event.ColoringChangedEvent
import app.time.TimeProvider
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File

/**
 * Built fresh on each read as root path, then coloringId folder, then thumb.jpg; the file need not
 * exist.
 */
val ColoringEntity.thumbFile: File
    get() {
        val rootPath = AppFiles.getRootPath()
        val path = "$rootPath${File.separator}$coloringId${File.separator}"
        val file = File(path, "thumb.jpg")
        return file
    }

val ColoringEntity.thumbnailPath: String
    get() {
        var url = thumbFile
        var hasThumbnail = false
        // A finished coloring with a non-empty finishFile returns that before thumb.jpg is
        // checked.
        if (this.progress == 100) {
            if (finishFile.length > 0) {
                return finishFile
            }
        }
        if (FileUtils.exists(url)) {
            hasThumbnail = true
        }
        val displayPath =
            if (hasThumbnail) (if (url.isDirectory) FileUtils.folderSize(url) else FileUtils.fileSize(url))
                .toString()
            else {
                this.displayPath
            }
        return displayPath
    }

/**
 * TextUtils.isEmpty treats null and "" alike, so thumbnailFile is used whenever gifFile is null or
 * blank.
 */
val ColoringEntity.displayPath: String
    get() = if (!TextUtils.isEmpty(this.gifFile)) this.gifFile else this.thumbnailFile

val ColoringEntity.thumbnailUri: Uri
    get() {
        var file = thumbFile
        var hasThumbnail = false
        // Same order as thumbnailPath: finishFile at 100 percent, then thumb.jpg as a file Uri,
        // else displayPath parsed as a Uri.
        if (progress == 100) {
            if (finishFile.length > 0) {
               return Uri.parse(finishFile)
            }
        }
        if (FileUtils.exists(file)) {
            hasThumbnail = true
        }
        if (hasThumbnail) {
            return Uri.fromFile(file)
        } else {
            return Uri.parse(displayPath)
        }
    }

val ColoringEntity.progress: Int
    get() {
        // A missing record, an empty recordList or a deleted record all read as 0 percent.
        val colorRecord = colorRecord ?: return 0
        val recordList = colorRecord.recordList
        if (recordList.isEmpty() || colorRecord.isDelete) {
            return 0
        }
        // Example: 3 of 400 areas gives 300/400 = 0.75, truncated to 0 and raised to 1, so a
        // started coloring never shows 0; a size at or above areaCount gives 100.
        return if (recordList.size < colorRecord.areaCount) {
            recordList.size.times(100).toFloat().div(colorRecord.areaCount).toInt()
                .coerceAtLeast(1)
        } else {
            100
        }
    }

val ColoringEntity.isCompleted: Boolean
    get() {
        val colorRecord = colorRecord
        if (colorRecord != null) {
            // True in exactly the cases where progress returns 100.
            return colorRecord.recordList.size >= colorRecord.areaCount && colorRecord.recordList.isNotEmpty() && !colorRecord.isDelete
        } else {
            return false
        }
    }

/**
 * Same rule as ColoringEntity.progress, applied to a record directly.
 */
val ColorRecord.progressPercent: Int
    get() {
        val record = this
        return if (record.recordList.isEmpty() || isDelete) 0 else
            if (record.recordList.size < record.areaCount) {
                (record.recordList.size.times(100).toFloat() / record.areaCount).toInt()
                    .coerceAtLeast(1)
            } else {
                100
            }
    }
/**
 * Copies content fields only; id, coloringId and colorRecord stay as they were, so local coloring
 * state survives.
 */
fun ColoringEntity.copyFrom(other: ColoringEntity){
    difficulty = other.difficulty
    drawingPriceUnit = other.drawingPriceUnit
    labelMap = other.labelMap
    name = other.name
    description = other.description
    price = other.price
    resType = other.resType
    thumbnailFile = other.thumbnailFile
    gifFile = other.gifFile
    author = other.author
    finishFile = other.finishFile
    unlockModeList = other.unlockModeList
    zipFile = other.zipFile
    zipEncrypt = other.zipEncrypt
}

suspend fun ColoringEntity.delete(callback: ((ColoringEntity) -> Unit)?) {
    // The record is kept and stored with isDelete set, which progress and isCompleted read as 0
    // and false.
    this.colorRecord?.apply {
        isDelete = true
        fillingTime = 0
        usePropTimes = 0
        useMagicTimes = 0
        recordList = arrayListOf()
        updateTime = TimeProvider.currentTime()
        Timber.tag("log_login").e("更新填色记录，userid is $userId")
        reset()
        BoxStoreHolder.store?.boxFor(ColorRecord::class.java)?.put(this)
    }
    this.colorRecord = null
    FileUtils.deleteFile(thumbFile)

    // Finds the stored entity that matches this one; with no store or no match it falls back to
    // this, leaving id unchanged.
    val coloringEntity =
        BoxStoreHolder.store?.boxFor(ColoringEntity::class.java)
            ?.query()
            ?.filter(ColoringEntityFilter(this))
            ?.build()
            ?.find()?.firstOrNull() ?: this

    // Using the stored id makes put update that row rather than add a second one.
    this.id = coloringEntity.id
    BoxStoreHolder.store?.boxFor(ColoringEntity::class.java)?.put(this)
    // The event and callback come after saving, so listeners see the cleared state.
    val event = ColoringChangedEvent(this)
    EventBus.getDefault().post(event)
    callback?.invoke(this)
}
