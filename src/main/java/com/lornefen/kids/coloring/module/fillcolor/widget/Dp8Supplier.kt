/*
 * Gives the dp_8 dimension in pixels from application resources, as SelectionProgressView's lazy
 * initializer.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget

import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.R

object Dp8Supplier : () -> Float {
    override fun invoke(): Float {
        return Utils.getApp()
            .getResources()
            .getDimension(R.dimen.dp_8)
    }
}
