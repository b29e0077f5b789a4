package app.util

import java.io.File

/**
 * File helpers of the app, over utilcodex's FileUtils.
 */
object FileUtils {

    fun exists(file: File): Boolean = com.blankj.utilcode.util.FileUtils.isFileExists(file)

    /** Total size in bytes of the files under the folder. */
    fun folderSize(folder: File): Long = com.blankj.utilcode.util.FileUtils.getLength(folder)

    fun fileSize(file: File): Long = com.blankj.utilcode.util.FileUtils.getLength(file)

    fun deleteFile(file: File): Boolean = com.blankj.utilcode.util.FileUtils.delete(file)
}
