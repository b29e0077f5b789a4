/*
 * Per-frame listener that fades views on FillColorFinishedFragment's screen from animator
 * progress. Mode 0 sets four views to the same alpha. Any other mode fades thirdImageView out
 * while fourthImageView fades in.
 */
package app.fillcolor.finished

import android.animation.ValueAnimator
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFinishedFragment

class ColorFadeUpdateListener(
    private val fragment: FillColorFinishedFragment,
    private val useMode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        return when (useMode) {
            0 -> {
                val code = FillColorFinishedFragment.defaultCode
                // Frames arriving after the view is gone are skipped, so binding!! does not throw.
                if (!fragment.isViewAlive()) {
                    return
                }
                val progress = animation.animatedValue as Float
                fragment.binding!!.thirdImageView.alpha = progress
                fragment.binding!!.dividerView.alpha = progress
                fragment.binding!!.firstImageView.alpha = progress
                fragment.binding!!.rootLayout.alpha = progress
            }
            else -> {
                val code = FillColorFinishedFragment.defaultCode
                if (!fragment.isViewAlive()) {
                    return
                }
                val progress = animation.animatedValue as Float
                fragment.binding!!.thirdImageView.alpha = 1 - progress
                // The alpha starts at 0.2 rather than 0. Progress 0 gives 0.2, 0.5 gives 0.6 and 1
                // gives 1.
                fragment.binding!!.fourthImageView.alpha = 0.2f + 0.8f * progress
            }
        }
    }
}
