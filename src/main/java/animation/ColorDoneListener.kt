package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lornefen.kids.coloring.module.fillcolor.widget.SelectionProgressView

/**
 * End of a palette item's "group done" tick animation: the item stops animating and the callback
 * (removing the group) runs.
 */
class ColorDoneListener(
    private val view: SelectionProgressView,
    private val onDone: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.isAnimating = false
        onDone()
    }
}
