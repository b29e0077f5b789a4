/*
 * Circular progress badge that clips all drawing to a circle based on the view's width. onDraw
 * picks one of three looks in order: a fixed drawable when locked, another fixed drawable once
 * progress reaches 100, and otherwise a stroked ring with a translucent wave fill that rises with
 * progress. setLock and setProgress store the value and invalidate, so the next frame re-runs this
 * order; the lock wins over progress.
 */
package com.lornefen.kids.coloring.module.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class PaintingProcessView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val circlePaint by lazy { Paint() }
    private val wavePaint by lazy { Paint() }
    private val circlePath by lazy { Path() }
    private val path by lazy { Path() }
    private val path2 by lazy { Path() }
    private var strokeWidth: Float = 0f
    private var locked = false
    private var progress: Int = 50

    lateinit var drawable: Drawable

    init {
        strokeWidth = context.resources.getDimension(2131165462)
        circlePaint.color = Color.parseColor("#3CDCA5")
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = strokeWidth
        circlePaint.isAntiAlias = true

        wavePaint.color = Color.parseColor("#B33CDCA5")
        wavePaint.style = Paint.Style.FILL
        wavePaint.isAntiAlias = true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        circlePath.reset()
        // Both the centre and the radius come from width/2, so the clip circle is as wide as the
        // view whatever its height.
        circlePath.addCircle(width / 2f, height / 2f, width / 2f, Path.Direction.CW)
        canvas?.clipPath(circlePath)


        if(locked) {
            drawable = resources.getDrawable(2131689547,null)
            drawable.setBounds(0,0,width,height)
            drawable.draw(canvas!!)
            return
        }

        if(progress>=100){
            drawable = resources.getDrawable(2131689493,null)
            drawable.setBounds(0,0,width,height)
            drawable.draw(canvas!!)
            return
        }


        // The radius is reduced by half the stroke so the whole ring stroke stays inside the clip
        // circle.
        canvas?.drawCircle(width / 2f, height / 2f, width / 2f - strokeWidth / 2, circlePaint)

        // two mirrored wave shapes filled from the current progress level down to the bottom
        val progressDelta = 1f - progress / 100f
        // start is the wave's mid-line y. With height 200, stroke 10 and progress 50, start = 190
        // × 0.5 = 95; progress 0 gives 190, near the bottom. Negative progress pushes start below
        // that.
        val start = (height - strokeWidth) * progressDelta / 1f
        path.reset()
        // The curve starts width/10 above start, meets start at the centre and ends width/20 below
        // it. path2 is its left-to-right mirror, and both use the same translucent paint, so their
        // overlap blends darker.
        path.moveTo(0f, start - width / 10f)
        path.quadTo(width / 4f, start - width / 20f, width / 2f, start)
        path.quadTo(width * 3 / 4f, start + width / 10f, width / 1f, start + width / 20f)
        path.lineTo(width / 1f, height / 1f)
        path.lineTo(0f, height / 1f)
        path.close()

        path2.reset()
        path2.moveTo(width / 1f, start - width / 10f)
        path2.quadTo(width * 3 / 4f, start - width / 20f, width / 2f, start)
        path2.quadTo(width / 4f, start + width / 10f, 0f, start + width / 20f)
        path2.lineTo(0f, height / 1f)
        path2.lineTo(width / 1f, height / 1f)
        path2.close()
        canvas?.drawPath(path, wavePaint)
        canvas?.drawPath(path2, wavePaint)
    }

    fun setLock(locked:Boolean){
        this.locked = locked
        invalidate()
    }

    fun setProgress(progressValue: Int) {
        progress = progressValue
        invalidate()
    }



}
