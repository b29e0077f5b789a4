/*
 * Draws the image, then strokes a circle centered in the view whose color and width come from XML
 * attributes. A border width of 0 draws no circle.
 */
package com.lornefen.kids.coloring.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.lornefen.kids.coloring.R

class BorderImageFilterView(context: Context, attrs: AttributeSet?) : ImageFilterView(context, attrs, 0) {
    private val paintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { isAntiAlias = true } }
    private val paint: Paint by paintLazy

    private var borderWidth = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderImageFilterView)
        val borderColor = typedArray.getColor(R.styleable.BorderImageFilterView_borderColor, Color.WHITE)
        borderWidth = typedArray.getDimension(R.styleable.BorderImageFilterView_borderWidth, 0f)
        typedArray.recycle()

        // Reading paint here creates the lazy Paint during construction.
        paint.apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (borderWidth > 0) {
            // The radius uses only the width. For width 100 and borderWidth 4 the radius is 49, so
            // the centered stroke spans 47 to 51 from the center.
            val radius = (width - borderWidth) / 2f + 1
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }
}
