package app.fillcolor.finished

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFinishedFragment

/**
 * Ends the frame fade-in: the coloured frame then replaces the plain one.
 */
class FinishedAnimatorListener(private val fragment: FillColorFinishedFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        FinishedRunnable(fragment, 1).run()
    }
}
