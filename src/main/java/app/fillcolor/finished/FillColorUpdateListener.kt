/*
 * Moves the fill-colour screen's linearLayout up or down as a ValueAnimator runs, while the
 * fragment's view is still alive.
 */
package app.fillcolor.finished

import android.animation.ValueAnimator
import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment

/**
 * type picks a branch, but every value of type leads to the same update.
 */
class FillColorUpdateListener(
    private val fragment: FillColorFragment,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // Once the view is gone the binding is not touched, so late animation frames do
                // nothing.
                if (fragment.isViewAlive()) {
                    // The animator must be built with float values, or this cast fails.
                    val value = animation.animatedValue as Float
                    (fragment.binding as FragmentFillcolorBinding).linearLayout.translationY = value
                }
            }
            else -> {
                if (fragment.isViewAlive()) {
                    val value = animation.animatedValue as Float
                    (fragment.binding as FragmentFillcolorBinding).linearLayout.translationY = value
                }
            }
        }
    }
}
