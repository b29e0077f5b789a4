/*
 * Applies ValueAnimator frames either to a SelectionProgressView's path fraction and selection
 * scale or to the alpha of three GalviViaDialog views. The constructor used sets the type code
 * that onAnimationUpdate switches on before casting the stored target.
 */
package animation

import android.animation.ValueAnimator
import app.galvivia.GalviViaDialog
import com.lornefen.kids.coloring.module.fillcolor.widget.SelectionProgressView

/**
 * Animation update listener for the path animation of SelectionProgressView
 * and the reward animation of GalviViaDialog
 */
class SelectionAnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    private val type: Int
    private val target: Any

    private constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    /**
     * Create for path animation in SelectionProgressView
     */
    constructor(view: SelectionProgressView) : this(TYPE_PATH, view)

    /**
     * Create for reward animation in GalviViaDialog
     */
    constructor(dialog: GalviViaDialog) : this(TYPE_REWARD, dialog)

    companion object {
        private const val TYPE_PATH = 0
        private const val TYPE_REWARD = 1
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            TYPE_PATH -> {
                val view = target as SelectionProgressView
                val value = animation.animatedValue as Float
                // selectScale falls linearly from 1 at fraction 0 to unselectedScale at 1. With
                // unselectedScale 0.8 and fraction 0.5 it is 0.9.
                view.pathFraction = value
                // Update selectScale
                view.selectScale = 1f - (1f - view.unselectedScale) * value
                view.invalidate()
            }
            TYPE_REWARD -> {
                val dialog = target as GalviViaDialog
                // Skips the frame while the dialog's fragment is inactive; otherwise the icon, gem
                // background and count all take the raw fraction as alpha.
                if (dialog.isFragmentActive().not()) return

                val cur = animation.animatedValue as Float
                dialog.ivIcon.alpha = cur
                dialog.ivGemsBg.alpha = cur
                dialog.tvCount.alpha = cur
            }
        }
    }
}
