package app.util

import com.blankj.utilcode.util.ScreenUtils

/** Bottom sheets peek at the screen's height, so they open whole (the sheet caps it at its own height). */
fun getDialogPeekHeight(): Int? = ScreenUtils.getScreenHeight()
