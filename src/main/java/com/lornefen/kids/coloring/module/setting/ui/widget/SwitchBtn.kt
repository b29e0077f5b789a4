/*
 * Draws an on/off switch: a rounded rectangle filled with the on or off colour, with a white knob
 * at the right end when on and at the left end when off. It has no click handling of its own, so
 * callers flip it through setOn.
 */
package com.lornefen.kids.coloring.module.setting.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lornefen.kids.coloring.R

class SwitchBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0) {
    private val onColor: Int
    private val offColor: Int
    private var radius = 0f
    private var knobRadius = 0f
    private var knobPadding = 0f
    private val paint by lazy { Paint().apply { style = Paint.Style.FILL; isAntiAlias = true} }
    private val circlePaint by lazy { Paint().apply { color = Color.WHITE; style = Paint.Style.FILL; isAntiAlias = true} }

    @JvmField
    var on: Boolean = false

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchBtn, 0, 0)
        radius = context.resources.getDimension(R.dimen.sw_radius_value)
        on = ta.getBoolean(0, false)
        onColor = ta.getColor(2, Color.parseColor("#3CDCA5"))
        offColor = ta.getColor(2, Color.parseColor("#B3B6D5"))
        knobRadius = context.resources.getDimension(R.dimen.common_margin_8)
        knobPadding = context.resources.getDimension(R.dimen.common_margin_4)
        ta.recycle()
        paint.color = if (on) onColor else offColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        // The knob's centre sits knobPadding plus knobRadius in from the edge, so a gap of
        // knobPadding stays at the side.
        val cx: Float = canvas?.let { if (on) width - knobPadding - knobRadius else knobPadding + knobRadius } ?: return
        val cy: Float = height.toFloat() / 2
        canvas?.drawCircle(cx, cy, knobRadius, circlePaint)
    }

    /**
     * Keeps the fill colour in step with on and redraws; writing the on field directly changes
     * neither.
     */
    fun setOn(on: Boolean) {
        this.on = on
        paint.color = if (on) onColor else offColor
        invalidate()
    }
}
