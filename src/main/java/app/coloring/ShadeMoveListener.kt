/*
 * Animates a set of image views from their own start points toward the owner's last point, fading
 * each one once it is close to that point.
 */
package app.coloring

import android.animation.ValueAnimator
import android.widget.ImageView
import kotlin.math.abs

class ShadeMoveListener(
    val resultList: List<ImageView>,
    val xList: List<Float>,
    val owner: ImageMetrics,
    val offset: Float,
    val yList: List<Float>,
    val threshold: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        for ((index, view) in resultList.withIndex()) {
            val x = xList[index]
            val distX = owner.lastX - x
            val distY = owner.lastY - yList[index]
            // With x=100, lastX=300 and value 0.5, this gives 200, then shifted by half the dot
            // size and by offset.
            val progressX = x + value * distX - owner.dotSize / 2 + offset
            val progressY = yList[index] + value * distY - owner.dotSpacing / 2
            view.x = progressX
            view.y = progressY
            // 检查当前子View与终点的距离是否小于指定值
            if (abs(owner.lastX - progressX) < threshold && abs(owner.lastY - progressY) < threshold) {
                // 设置子View的透明度
                view.alpha = 1 - value
            }
        }
    }
}
