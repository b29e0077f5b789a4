/*
 * Stacks a small, fully rounded bar, centered, above content inflated from viewRes. onMeasure
 * sizes the bar from its fixed layout params and the content to the full inner width, then sets
 * its own height to the bar with its margins plus the content plus vertical padding. onLayout
 * reuses those sizes, placing the content right below the bar's bottom margin.
 */
package com.lornefen.kids.coloring.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.utils.widget.ImageFilterView

import app.ui.base.DimenUtils

import com.lornefen.kids.coloring.common.R

class DialogStyleContainer(context: Context, viewRes: Int) : AbsViewGroup(context) {
    val handleView: ImageFilterView
    var contentView: View

    init {
        handleView = ImageFilterView(context).also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                width = DimenUtils.getDimension(R.dimen.dp_32).toInt()
                height = DimenUtils.getDimension(R.dimen.dp_8).toInt()
                bottomMargin = DimenUtils.getDimension(R.dimen.dp_20).toInt()
                topMargin = DimenUtils.getDimension(R.dimen.dp_10).toInt()
            }
            it.roundPercent = 1F
            it.setBackgroundColor(it.resources.getColor(R.color.color_B3B6D5))
        }

        // With a null parent the inflated root has no params, so addView gives it the ViewGroup
        // default of wrap-content and its height is measured at most to the group's height.
        contentView = LayoutInflater.from(context).inflate(viewRes, null, false)

        addView(handleView)
        addView(contentView)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centered horizontally: a 300 px wide group and a 40 px handle give left 130, and its top
        // is its top margin.
        layoutChild(
            handleView,
            (measuredWidth - handleView.measuredWidth) / 2,
            (handleView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )
        layoutChild(
            contentView,
            paddingStart + 0,
            getMeasuredHeightWithMargins(handleView)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        handleView.let { hv ->
            hv.measure(
                when (hv.layoutParams.width) {
                    LayoutParams.MATCH_PARENT -> {
                        exactSpec(measuredWidth)
                    }
                    LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
                    0 -> {
                        throw IllegalAccessException(" Need special treatment fot $hv")
                    }
                    else -> exactSpec(hv.layoutParams.width)
                }, measureChildHeight(hv, this)
            )
        }

        contentView.measure(
            exactSpec(measuredWidth - paddingStart - paddingEnd), measureChildHeight(contentView, this)
        )
        // Height is handle height plus both its margins, plus content height and vertical padding;
        // onLayout puts the content top at the same handle total.
        setMeasuredDimension(
            measuredWidth,
            getMeasuredHeightWithMargins(handleView) + contentView.measuredHeight + paddingTop + paddingBottom
        )
    }
}
