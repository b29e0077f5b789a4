package app.fillcolor.finished

import android.animation.ValueAnimator
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFinishedFragment

/**
 * Last 500 ms step of the result page. useMode 0 fades the coloured picture in (it was shown at
 * alpha 0); any other value cross-fades the plain frame into the coloured one.
 */
class FinishedRunnable(
    private val fragment: FillColorFinishedFragment,
    private val useMode: Int
) : Runnable {
    override fun run() {
        if (!fragment.isViewAlive()) return
        ValueAnimator.ofFloat(0f, 1f).apply {
            if (useMode == 0) {
                addUpdateListener { fragment.binding.secondImageView.alpha = it.animatedValue as Float }
            } else {
                addUpdateListener(ColorFadeUpdateListener(fragment, 1))
            }
            duration = 500
            start()
        }
    }
}
