/*
 * Fills the whole view with a caller-supplied linear gradient. With no shader set, it draws
 * nothing beyond the default view drawing.
 */
package com.lornefen.kids.coloring.module.zalvador.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class GradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * The paint is only built the first time onDraw runs with a shader set.
     */
    private val paintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private val paint by paintLazy

    var shader: LinearGradient? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shader?.let { shader ->
            paint.shader = shader
            canvas?.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paint
            )
        }
    }
}
