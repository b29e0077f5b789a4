/*
 * Per-frame listener that moves and resizes secondImageView from one ViewInfo to another in step
 * with animator progress. Position goes through outline, and size uses the same straight-line
 * step.
 */
package app.fillcolor.finished

import android.animation.ValueAnimator
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFinishedFragment

class ColoredImageAnimatorListener(
    private val fragment: FillColorFinishedFragment,
    private val fromViewInfo: FillColorFinishedFragment.ViewInfo,
    private val toViewInfo: FillColorFinishedFragment.ViewInfo
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val code = FillColorFinishedFragment.defaultCode
        // Frames arriving after the view is destroyed are ignored, so binding!! does not throw.
        if (!fragment.isViewAlive()) {
            return
        }
        val progress = animation.animatedValue as Float

        // outline returns from + (to - from) * progress. For example, moving from 0 to 100 at
        // progress 0.25 gives 25.
        val left = outline(
            toViewInfo.left,
            fromViewInfo.left,
            progress,
            fromViewInfo.left
        )

        val top = outline(
            toViewInfo.top,
            fromViewInfo.top,
            progress,
            fromViewInfo.top
        )

        val binding = fragment.binding!!
        binding.secondImageView.translationY = top
        binding.secondImageView.translationX = left

        val width = fromViewInfo.width + (toViewInfo.width - fromViewInfo.width) * progress
        val height = fromViewInfo.height + (toViewInfo.height - fromViewInfo.height) * progress

        binding.secondImageView.run {
            val layoutParams = this.layoutParams
            // toInt truncates, so a width of 612.8 becomes 612.
            layoutParams.width = width.toInt()
            layoutParams.height = height.toInt()
            // Assigning layoutParams back requests a new layout; changing their fields alone does
            // not.
            this.layoutParams = layoutParams
        }
    }
}

/** Straight-line step from start: (to - from) * fraction + start. */
private fun outline(to: Float, from: Float, fraction: Float, start: Float): Float = (to - from) * fraction + start
