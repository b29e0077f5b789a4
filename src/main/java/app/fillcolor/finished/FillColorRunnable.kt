/*
 * Places the coloured bitmap's view on the finished screen, either animated or at once. Mode 0
 * works out the rectangle the bitmap fills when fitted inside rootFrameLayout and uses it as the
 * start. It then animates for one second to fragment.calculateLayout, with
 * ColoredImageAnimatorListener moving the view and FinishedAnimEndListener receiving the target.
 * Any other mode jumps straight to the target, hides thirdImageView, frames it with
 * fourthImageView, lifts rootLayout and posts FinishedRunnable in mode 0. It reads laid-out view
 * sizes, so it is meant to run after layout.
 */
package app.fillcolor.finished

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFinishedFragment

class FillColorRunnable(
    private val fragment: FillColorFinishedFragment,
    private val coloredBitmap: Bitmap,
    private val useMode: Int
) : Runnable {
    override fun run() {
        when (useMode) {
            0 -> {
                val code = FillColorFinishedFragment.defaultCode
                if (!fragment.isViewAlive()) {
                    return
                }
                val binding = fragment.binding!!
                var containerHeight = binding.rootFrameLayout.height
                var containerWidth = binding.rootFrameLayout.width
                // This is integer math giving the height the bitmap would take at the full
                // container width.
                val scaled = containerWidth * coloredBitmap.height / coloredBitmap.width
                var offsetX = 0.0F
                var offsetY = 0.0F

                // For example, a 1000x1500 container with a 1000x2000 bitmap gives scaled 2000,
                // which is greater than 1500. The fitted width is then 750 and offsetX is (1000 -
                // 750) / 2 = 125. If the bitmap fits the width instead, it is centred vertically.
                if (scaled > containerHeight) {
                    val scaledWidth = containerHeight * coloredBitmap.width / coloredBitmap.height
                    offsetX = (containerWidth - scaledWidth) / 2f
                    containerWidth = scaledWidth
                } else {
                    offsetY = (containerHeight - scaled) / 2f
                    containerHeight = scaled
                }
                // The start rectangle is the fitted size plus its centring offsets.
                val fromViewInfo = FillColorFinishedFragment.ViewInfo(
                    containerWidth,
                    containerHeight,
                    offsetX,
                    offsetY
                )
                val toViewInfo = fragment.calculateLayout(coloredBitmap)
                // Animator progress runs from 0 to 1, which both listeners use.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    addUpdateListener(ColoredImageAnimatorListener(fragment, fromViewInfo, toViewInfo))
                    addListener(FinishedAnimEndListener(fragment, toViewInfo))
                    duration = 1000L
                }
                animator.start()
            }
            else -> {
                val code = FillColorFinishedFragment.defaultCode
                if (!fragment.isViewAlive()) {
                    return
                }
                val viewInfo = fragment.calculateLayout(coloredBitmap)
                val binding = fragment.binding!!

                binding.secondImageView.translationY = viewInfo.top
                binding.secondImageView.translationX = viewInfo.left
                binding.secondImageView.run {
                    val layoutParams = this.layoutParams
                    layoutParams.width = viewInfo.width
                    layoutParams.height = viewInfo.height
                    this.layoutParams = layoutParams
                }
                binding.thirdImageView.visibility = View.GONE

                // fourthImageView sits half of bottomMargin up and left of secondImageView and
                // grows by bottomMargin minus stepCount. For example, second at (100,200) and
                // 600x800, with margin 40 and stepCount 10, gives (80,180) and 630x830.
                val left = binding.secondImageView.translationX -
                        fragment.bottomMargin / 2f
                val top = binding.secondImageView.translationY -
                        fragment.bottomMargin / 2f
                val width = viewInfo.width + fragment.bottomMargin - fragment.stepCount
                val height = viewInfo.height + fragment.bottomMargin - fragment.stepCount

                binding.fourthImageView.translationX = left
                binding.fourthImageView.translationY = top
                binding.fourthImageView.run {
                    val layoutParams = this.layoutParams
                    layoutParams.width = width
                    layoutParams.height = height
                    this.layoutParams = layoutParams
                }

                // With that example, top is 180, so rootLayout moves to -190.
                binding.rootLayout.translationY = -(top + fragment.stepCount)
                // Posting queues FinishedRunnable on the view's thread to run after the current
                // layout changes.
                binding.fourthImageView.post(FinishedRunnable(fragment, 0))
            }
        }
    }
}
