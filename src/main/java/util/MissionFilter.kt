package util

import java.io.File
import java.io.FileFilter

/** Takes every file: the feedback screen clears all the copies a previous visit left. */
class MissionFilter : FileFilter {
    override fun accept(file: File): Boolean = true
}
