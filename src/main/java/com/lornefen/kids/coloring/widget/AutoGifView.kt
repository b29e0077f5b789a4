/*
 * Shows an image and, while in state 100 or 101, paints over it a solid color fill plus one of two
 * placeholder bitmaps scaled into a centered square. init reads the fill color from attributes and
 * builds source rects from each bitmap's size. onSizeChanged computes the destination square,
 * which onDraw needs. setState picks the mode and redraws. Separately, a Glide GifDrawable set as
 * the drawable is started or stopped as window visibility changes.
 */
package com.lornefen.kids.coloring.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.lornefen.kids.coloring.R
import graphics.PlaceholderBitmaps
import kotlin.math.min

class AutoGifView(context: Context, attrs: AttributeSet?) : ImageFilterView(context, attrs, 0) {
    // States 100 and 101 draw a centered overlay bitmap over a color fill
    private var state = 100
    private var backgroundColor = 0
    private var circleSize = 0f
    private var primaryRect: Rect? = null
    private var secondaryRect: Rect? = null
    private var destRect: Rect? = null
    /**
     * The paint is only created on first draw.
     */
    private val paintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG) }
    private val paint: Paint by paintLazy

    init {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageFilterView)
        backgroundColor = typedArray.getColor(R.styleable.StateImageFilterView_srcBgColor, resources.getColor(R.color.color_9e9e9eff))
        // onSizeChanged overwrites this value, so the attribute only matters before the first
        // layout.
        circleSize = typedArray.getDimension(R.styleable.StateImageFilterView_srcSize, 0f)
        typedArray.recycle()

        // Initialize Rects
        primaryRect = Rect(0, 0, PlaceholderBitmaps.primaryBitmap().width, PlaceholderBitmaps.primaryBitmap().height)
        secondaryRect = Rect(0, 0, PlaceholderBitmaps.secondaryBitmap().width, PlaceholderBitmaps.secondaryBitmap().height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val maxTopSize = com.blankj.utilcode.util.Utils.getApp().resources.getDimension(R.dimen.sw360dp)
        // For w=400, h=500 and a 360-pixel cap: circleSize=min(240,360)=240, x=80, y=130, so
        // destRect is (80,130,320,370).
        circleSize = min(w * 0.6f, maxTopSize)
        val x: Int = ((w - circleSize) / 2).toInt()
        val y: Int = ((h - circleSize) / 2).toInt()
        destRect = Rect(x, y, (x + circleSize).toInt(), (y + circleSize).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // In any other state, only the normal image drawn by super is shown.
        if (state != 100 && state != 101) return

        // The fill covers the whole canvas, hiding the image super just drew.
        canvas.drawColor(backgroundColor)

        val gifBitmap = if (state == 100) PlaceholderBitmaps.primaryBitmap() else  PlaceholderBitmaps.secondaryBitmap()
        // The source rect must match the chosen bitmap so the whole bitmap is scaled into
        // destRect.
        val srcRect = if (state == 100) primaryRect else secondaryRect

        // destRect is set only in onSizeChanged, so drawing before the first size pass throws.
        canvas.drawBitmap(gifBitmap, srcRect, destRect!!, paint)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Views whose drawable is not a GifDrawable skip the animation handling.
        val gifDrawable = drawable as? GifDrawable  ?: return

        when (visibility) {
            View.VISIBLE -> if (!gifDrawable.isRunning) gifDrawable.start()
            else -> if (gifDrawable.isRunning) gifDrawable.stop()
        }
    }

    fun setState(state: Int) {
        this.state = state
        invalidate()
    }

    companion object {
        /**
         * 0 is neither 100 nor 101, so setting this state drops the overlay.
         */
        const val idleState = 0
    }
}
