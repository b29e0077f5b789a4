/*
 * Draws a round text badge in layers: a blurred shadow, a group-colour disk, a clockwise progress
 * pie from 12 o'clock over white when selected, and a smaller inner group disk. Last it draws
 * either the text or a partly drawn check mark. Unselected badges shrink by unselectedScale, and
 * during animation at full progress selectScale also applies. setColor picks the text and progress
 * colours from the colour's lightness. Deselecting outside an animation resets the animation
 * state.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs
import timber.log.Timber

class SelectionProgressView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    private var whiteFillPaint = Paint()
    private var progressPaint = Paint()
    private var strokePaint = Paint()
    private var groupPaint = Paint()
    private var arcBounds = RectF()
    /**
     * The inner disk is drawn at this scale, so a ring of the progress pie stays visible around
     * it.
     */
    private val selectedScale = 0.875f
    val unselectedScale = 0.875f
    private var checkPath = Path()
    /**
     * Stays null until onSizeChanged, and the check mark is skipped while it is null.
     */
    private var pathMeasure: PathMeasure? = null
    /**
     * The fraction of the check path that is drawn.
     */
    var pathFraction = 0f
    var isAnimating = false
    var selectAnimator: ValueAnimator? = null

    // 进度0~1
    var progress: Float = 0.5f
        set(value) {
            field = value
            // postInvalidate lets progress be set from a non-UI thread.
            postInvalidate()
        }

    /**
     * When null, both group-colour disks are skipped.
     */
    var groupColor: Int? = null

    private var shadowPaint = Paint()
    /**
     * One value serves as the blur radius, shadow offset and upward centre shift.
     */
    private val dp8 by lazy(Dp8Supplier)

    init {
        whiteFillPaint.color = Color.WHITE
        whiteFillPaint.style = Paint.Style.FILL
        whiteFillPaint.isAntiAlias = true

        progressPaint.color = Color.BLACK
        progressPaint.style = Paint.Style.FILL
        progressPaint.isAntiAlias = true

        groupPaint.style = Paint.Style.FILL
        groupPaint.isAntiAlias = true

        strokePaint.color = Color.BLACK
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = SizeUtils.dp2px(3.5f).toFloat()
        strokePaint.style = Paint.Style.STROKE

        shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.color = Color.parseColor("#8084A7")
        shadowPaint.style = Paint.Style.FILL
        // OUTER blurs only outside the circle's edge.
        shadowPaint.maskFilter = BlurMaskFilter(
            dp8,
            BlurMaskFilter.Blur.OUTER
        )
        // BlurMaskFilter is not drawn with hardware acceleration, hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Overrides draw rather than onDraw, so the canvas scaling also shrinks the text that
     * super.draw paints.
     */
    override fun draw(canvas: Canvas) {
        // 选中的点击动效的缩放动画
        var centerX = (width / 2f)
        // The centre is raised by half of dp8 to leave room for the shadow below.
        var centerY = (height / 2f) - dp8 / 2


        // 圆点非选中状态的缩小动画
        val width = width
        val height = height
        var size = width.toFloat()

        if (!isSelected) {
            size *= unselectedScale
            canvas?.scale(unselectedScale, unselectedScale, centerX, centerY)
        }
        if (isAnimating && progress >= 1f) {
            size *= selectScale
            canvas?.scale(selectScale, selectScale, centerX, centerY)
        }

        // 绘制圆环的阴影
        val offsetShadowY = dp8 / 2

        // For a selected 100px badge with dp8 of 16px, shadowRadius is 42 and the circle is drawn
        // with radius 34, 8px lower.
        val shadowRadius = (size - dp8) / 2
        canvas?.let {
            it.save()
            it.translate(0f, offsetShadowY)
            it.drawCircle(centerX, centerY, (shadowRadius - offsetShadowY), shadowPaint)
            it.translate(0f, -offsetShadowY)
            it.restore()
        }

        // A scale factor that keeps the content dp8 smaller than size; 100px with a 16px dp8 gives
        // 0.84.
        val radius = (size - dp8) / size
        canvas?.scale(radius, radius, centerX, centerY)

        if (groupColor != null) {
            groupPaint.color = groupColor!!
            canvas?.drawCircle(centerX, centerY, centerX, groupPaint)
        }

        if (progress > 0 || isSelected) {
            val radius = width / 2f

            if (isSelected) {
                canvas?.drawCircle(centerX, centerY, radius, whiteFillPaint)
            }
            // Replaces the bounds set in onSizeChanged with a square around the raised centre.
            arcBounds[centerX - radius, centerY - radius, centerX + radius] =
                centerY + radius
            // useCenter true draws a pie wedge; progress 0.25 sweeps 90° from 12 to 3 o'clock.
            canvas?.drawArc(
                arcBounds,
                270f,
                360 * progress,
                true,
                progressPaint
            ) // 0度表示3点钟方向，270度是12点钟方向
            // Shrinks what follows to 87.5%, so at radius 50 the inner disk is 43.75 and a 6.25
            // ring shows.
            canvas?.scale(selectedScale, selectedScale, centerX, centerY)
            if (groupColor != null) {
                groupPaint.color = groupColor!!
                canvas?.drawCircle(centerX, centerY, radius, groupPaint)
            }
        }

        // At full progress during animation, the check mark replaces the text and is drawn to
        // length × pathFraction. Otherwise the text is shifted up to match the raised center.
        if (isAnimating && progress >= 1f) {
            pathMeasure?.apply {
                checkPath.reset()
                // startWithMoveTo true starts the segment as a new contour; pathFraction 0.5 draws
                // half the polyline's length.
                getSegment(0f, length * pathFraction, checkPath, true)
                canvas?.drawPath(checkPath, strokePaint)
            }
        } else {
            canvas?.save()
            canvas?.translate(0f, -offsetShadowY)
            super.draw(canvas)
            canvas?.translate(0f, offsetShadowY)
            canvas?.restore()
        }
    }

    /**
     * Check points are fractions of the size, so the mark scales with the view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcBounds[0f, 0f, w.toFloat()] = h.toFloat()
        val path = Path().apply {
            // 起点 (0.3389, 0.4686)
            moveTo(width * 0.33891213f, height * 0.46861926f)
            // 中间点 (0.4686, 0.6820)
            lineTo(width * 0.46861926f, height * 0.6820084f)
            // 终点 (0.7113, 0.3264)
            lineTo(width * 0.7112971f, height * 0.32635984f)
        }
        // forceClosed false keeps the check an open two-segment line.
        pathMeasure = PathMeasure(path, false)
    }


    /**
     * Converts RGB to HSL by hand and moves lightness 0.2 away from the bright end before
     * converting back. Red gives HSL (0, 1, 0.5), white text and lightness 0.7, so chroma is 0.6
     * and m is 0.4, giving rgb(255,102,102). White gives grey text and rgb(204,204,204).
     */
    fun setColor(color: Int) {
        // 使用HSL颜色模型确定亮度
        val hsl = FloatArray(3)
        val red = Color.red(color) / 255f
        val green = Color.green(color) / 255f
        val blue = Color.blue(color) / 255f
        val max = Math.max(red, Math.max(green, blue))
        val min = Math.min(red, Math.min(green, blue))
        val delta = max - min
        val lightness = (max + min) / 2f
        val hue: Float
        val saturation: Float
        if (max == min) {
            hue = 0f
            saturation = 0f
        } else {
            // The red branch can go negative; the check below wraps it into the range.
            hue = if (max == red) {
                (green - blue) / delta % 6f
            } else if (max == green) {
                (blue - red) / delta + 2f
            } else {
                (red - green) / delta + 4f
            }
            // The denominator is zero only at lightness 0 or 1, which needs max equal to min, a
            // case handled above.
            saturation = delta / (1f - abs(lightness * 2f - 1f))
        }
        var hueDegrees = hue * 60f % 360f
        if (hueDegrees < 0f) {
            hueDegrees += 360f
        }
        hsl[0] = hueDegrees.coerceIn(0f, 360f)
        hsl[1] = saturation.coerceIn(0f, 1f)
        hsl[2] = lightness.coerceIn(0f, 1f)

        // 判断色彩亮度并相应地调整字体颜色
        // 如果颜色亮度高，字体颜色调深；如果颜色亮度低，字体颜色调亮
        if (hsl[2] > 0.75) { // 亮度超过0.75认为是高亮度
            this.setTextColor(Color.parseColor("#FF333333")) // 深灰色字体
            hsl[2] -= 0.2f // 降低亮度
        } else {
            this.setTextColor(Color.WHITE) // 白色字体
            hsl[2] += 0.2f // 提高亮度
        }

        val whiteFillColor = Color.WHITE
        whiteFillPaint.color = whiteFillColor
        whiteFillPaint.alpha = 255

        // 获取调整后的颜色并设置进度条颜色
        val h = hsl[0]
        val s = hsl[1]
        val l = hsl[2]
        val chroma = (1f - abs(l * 2f - 1f)) * s
        val m = l - 0.5f * chroma
        val x = (1f - abs(h / 60f % 2f - 1f)) * chroma
        val r: Int
        val g: Int
        val b: Int
        // Sector 6 catches a hue of exactly 360.
        when (h.toInt() / 60) {
            0 -> {
                r = Math.round((chroma + m) * 255f)
                g = Math.round((x + m) * 255f)
                b = Math.round(m * 255f)
            }
            1 -> {
                r = Math.round((x + m) * 255f)
                g = Math.round((chroma + m) * 255f)
                b = Math.round(m * 255f)
            }
            2 -> {
                r = Math.round(m * 255f)
                g = Math.round((chroma + m) * 255f)
                b = Math.round((x + m) * 255f)
            }
            3 -> {
                r = Math.round(m * 255f)
                g = Math.round((x + m) * 255f)
                b = Math.round((chroma + m) * 255f)
            }
            4 -> {
                r = Math.round((x + m) * 255f)
                g = Math.round(m * 255f)
                b = Math.round((chroma + m) * 255f)
            }
            5, 6 -> {
                r = Math.round((chroma + m) * 255f)
                g = Math.round(m * 255f)
                b = Math.round((x + m) * 255f)
            }
            else -> {
                r = 0
                g = 0
                b = 0
            }
        }
        val adjustedColor = Color.rgb(r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255))
        progressPaint.color = adjustedColor
        progressPaint.alpha = 255

        invalidate() // 重绘视图
    }


    // 选中时的缩放比例
    var selectScale = 1.0f

    /**
     * The animation state resets only on deselection while nothing is animating, so an animation
     * that is running keeps going.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (!isSelected && !isAnimating) {
            Timber.tag("select_anim").e("setSelected ============== $text")

            // 重置动画状态
            selectScale = 1.0f
            pathFraction = 0f
            isAnimating = false

            selectAnimator?.cancel()
            invalidate()

        }
    }

    /**
     * The check-mark stroke follows the text colour, so setColor's choice also recolours the
     * check.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        strokePaint.color = color
    }
}
