/*
 * Gives hand-laid-out ViewGroups shared helpers: measureChildHeight maps a child's layout height
 * to a measure spec sized by the parent's measured height, getMeasuredHeightWithMargins gives the
 * vertical room a measured child takes, and layoutChild places a child at its measured size.
 * Subclasses use them in onMeasure and then onLayout, and the parent must be measured first
 * because its measured height feeds the child specs.
 */
package com.lornefen.kids.coloring.common.base

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

abstract class AbsViewGroup(context: Context) : ViewGroup(context) {
    fun exactSpec(size: Int): Int {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
    }

    @Throws(IllegalAccessException::class)
    fun measureChildHeight(
        child: View,
        parent: ViewGroup
    ): Int {
        return when (child.layoutParams.height) {
            LayoutParams.WRAP_CONTENT -> {
                MeasureSpec.makeMeasureSpec(parent.measuredHeight, MeasureSpec.AT_MOST)
            }
            LayoutParams.MATCH_PARENT -> {
                exactSpec(parent.measuredHeight)
            }
            // A zero height has no mapping here, so it throws rather than guess a spec.
            0 -> {
                throw IllegalAccessException("Need special treatment for $child")
            }
            else -> {
                exactSpec(child.layoutParams.height)
            }
        }
    }

    fun getMeasuredHeightWithMargins(child: View): Int {
        // Params without margins add 0 for that margin.
        var margin = 0
        return child.measuredHeight + ((child.layoutParams as? MarginLayoutParams)?.topMargin
            ?: margin) + ((child.layoutParams as? MarginLayoutParams)?.bottomMargin
            ?: margin)
    }

    fun layoutChild(
        child: View, left: Int, top: Int, alignRight: Boolean = false
    ) {
        // Right alignment recurses once: with group width 300, child width 100 and left 16, the
        // child lands at x 184.
        if (!alignRight) {
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        } else {
            // Treat left as the distance from the right edge of this group
            layoutChild(child, measuredWidth - left - child.measuredWidth, top)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }
}
