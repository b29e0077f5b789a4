/*
 * Draws a ripple: a solid inner circle plus three rings whose diameters grow with progress from
 * 215 to 515 units of a 375-wide reference. The rings fade as they grow, and two of them wrap back
 * to the inner size. Setting progress does not redraw by itself, so the caller must invalidate.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 涟漪效果
 */
class FillColorLoadingView(context: Context, set: AttributeSet?) :
    View(context, set, 0) {
    private val circlePaintHolder = lazy { Paint().apply { isAntiAlias = true } }
    private val circlePaint: Paint
        get() = circlePaintHolder.value
    private var centerX = 0f
    private var centerY = 0f
    private var innerRadius = 0f
    private var radius2 = 0f
    private var radius3 = 0f
    private var radius4 = 0f

    /**
     * Computed once, from the width at first access, and then never recalculated after size
     * changes.
     */
    private val realSize515Holder = lazy { scaleToWidth(515f) }
    private fun getRealSize515(): Float {
        return realSize515Holder.value
    }

    private val realSize215Holder = lazy { scaleToWidth(215f) }
    private fun getRealSize215(): Float {
        return realSize215Holder.value
    }

    private val realSize315Holder = lazy { scaleToWidth(315f) }
    private fun getRealSize315(): Float {
        return realSize315Holder.value
    }

    private val realSize415Holder = lazy { scaleToWidth(415f) }
    private fun getRealSize415(): Float {
        return realSize415Holder.value
    }
    /**
     * Expected in the range 0 to 1; a value of 1 expands the second ring to the full 515 reference
     * size.
     */
    var progress = 0f
    @JvmField
    var animator: ValueAnimator? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        centerX = width / 2f
        // Circles are centred in a band whose height is the scaled 515 size.
        centerY = getRealSize515() / 2f
        innerRadius = getRealSize215() / 2f
        radius2 = progress * (getRealSize515() - getRealSize215()) + getRealSize215()
        radius2 = radius2 / 2f
        // Offset start, wrapping: with a 375 width and progress 0.8, 315+240=555 reaches 515. It
        // restarts at 215+40, so the radius is 127.5.
        radius3 =
            (if (getRealSize315() + progress * (getRealSize515() - getRealSize215()) < getRealSize515()) getRealSize315() + progress * (getRealSize515() - getRealSize215()) else getRealSize215() + (getRealSize315() + progress * (getRealSize515() - getRealSize215())) % getRealSize515()) / 2f
        radius4 =
            (if (getRealSize415() + progress * (getRealSize515() - getRealSize215()) < getRealSize515()) getRealSize415() + progress * (getRealSize515() - getRealSize215()) else getRealSize215() + (getRealSize415() + progress * (getRealSize515() - getRealSize215())) % getRealSize515()) / 2

        // Nothing is drawn before the view has a width.
        if (centerX <= 0 || centerY <= 0) {
            return
        }

        circlePaint.alpha = 255
        canvas?.drawCircle(centerX, centerY, innerRadius, circlePaint)

        circlePaint.alpha = (255 * fadeAlpha(radius2)).toInt()
        canvas?.drawCircle(centerX, centerY, radius2, circlePaint)

        circlePaint.alpha = (255 * fadeAlpha(radius3)).toInt()
        canvas?.drawCircle(centerX, centerY, radius3, circlePaint)

        circlePaint.alpha = (255 * fadeAlpha(radius4)).toInt()
        canvas?.drawCircle(centerX, centerY, radius4, circlePaint)
    }

    /**
     * Alpha falls linearly from 0.75 at diameter 215 to 0 at 515. For example, radius 232.5
     * (diameter 465) gives 0.125, which is alpha 31.
     */
    private fun fadeAlpha(currentSize: Float): Float {
        return 0.75f - (currentSize * 2 - getRealSize215()) / (getRealSize515() - getRealSize215()) * 0.75f
    }

    /**
     * Maps reference units to pixels; at a width of 750, 515 becomes 1030.
     */
    private fun scaleToWidth(size: Float): Float {
        return width * size / 375f
    }
}
