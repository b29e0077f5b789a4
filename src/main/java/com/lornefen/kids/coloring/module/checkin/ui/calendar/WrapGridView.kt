/*
 * Lets a GridView grow to fit all its rows when its layout height is wrap_content; other heights
 * measure as usual.
 */
package com.lornefen.kids.coloring.module.checkin.ui.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class WrapGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val params = layoutParams
        // With wrap_content height, measure tall enough to show every row instead of scrolling
        super.onMeasure(
            widthMeasureSpec,
            if (params.height == LayoutParams.WRAP_CONTENT) {
                // Shifting right by two keeps the size inside the bits a MeasureSpec leaves free
                // beside its mode.
                MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }
}
