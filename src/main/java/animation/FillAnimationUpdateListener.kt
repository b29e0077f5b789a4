/*
 * Updates views on each frame of three animations: a FillColorLoadingView's loading progress, gems
 * in GalviViaDialog flying toward a point, and that dialog's fade-out. Each public constructor
 * fixes a type code and stores a target plus one extra value, and onAnimationUpdate switches on
 * the code and casts both back. The two dialog branches return without touching views when
 * isFragmentActive() is false.
 */
package animation

import android.animation.ValueAnimator
import android.view.Window
import app.galvivia.GalviViaDialog
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorLoadingView

/**
 * Animation update listener for the loading animation of FillColorLoadingView
 * and the flying gems and dismiss animations of GalviViaDialog
 */
class FillAnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * Set only by the constructors and selects the branch in onAnimationUpdate.
     */
    private val type: Int
    private val target: Any
    /**
     * The extra value for each type: the ValueAnimator for loading, the target IntArray for
     * flying, or the nullable Window for dismiss.
     */
    private val params: Any?

    private constructor(type: Int, target: Any, params: Any?) {
        this.type = type
        this.target = target
        this.params = params
    }

    /**
     * Create for loading animation in FillColorLoadingView
     */
    constructor(
        view: FillColorLoadingView,
        valueAnimator: ValueAnimator
    ) : this(TYPE_LOADING, view, valueAnimator)

    /**
     * Create for dismiss animation in GalviViaDialog
     */
    constructor(
        dialog: GalviViaDialog,
        window: Window?
    ) : this(TYPE_DISMISS, dialog, window)

    /**
     * Create for flying gems animation in GalviViaDialog
     */
    constructor(
        dialog: GalviViaDialog,
        point: IntArray
    ) : this(TYPE_FLYING, dialog, point)

    companion object {
        private const val TYPE_LOADING = 0
        private const val TYPE_FLYING = 1
        private const val TYPE_DISMISS = 2
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            TYPE_LOADING -> {
                val view = target as FillColorLoadingView
                val valueAnimator = params as ValueAnimator
                // Progress is read from the animator stored at construction, not from the
                // animation argument, and invalidate() then redraws with it.
                view.progress = valueAnimator.animatedValue as Float
                view.invalidate()
            }
            TYPE_FLYING -> {
                val dialog = target as GalviViaDialog
                val point = params as IntArray
                if (dialog.isFragmentActive().not()) return

                val value = animation.animatedValue as Float
                var i = 0
                val size = dialog.flyingGems.size
                while (i < size) {
                    val param = dialog.flyingGems[i]

                    // Alpha animation
                    var alphaValue = value * param.delay
                    // The gem's delay multiplies the shared fraction, so a larger factor finishes
                    // sooner, and the cap at 1 makes this the gem's own progress. For example,
                    // value 0.5 with delay 1.5 gives 0.75, so alpha becomes 0.25.
                    if (alphaValue > 1f) alphaValue = 1f
                    param.view.alpha = 1 - alphaValue

                    // Position animation
                    val currentX = (point[0] - param.location[0]) * alphaValue + param.startX
                    // Translation starts at the gem's start offset and grows by the gap between
                    // the target point and the gem's location, adding the full gap at progress 1.
                    val currentY = (point[1] - param.location[1]) * alphaValue + param.startY
                    param.view.translationX = currentX
                    param.view.translationY = currentY

                    // Scale animation
                    val scale = param.scale + (0.2f - param.scale) * alphaValue
                    // Scale moves from the gem's own scale toward 0.2; at progress 0.75 from scale
                    // 1 it is 1 + (0.2 - 1) * 0.75 = 0.4.
                    param.view.scaleX = scale
                    param.view.scaleY = scale

                    i++
                }
            }
            TYPE_DISMISS -> {
                val dialog = target as GalviViaDialog
                val window = params as Window?
                if (dialog.isFragmentActive().not()) return

                // Inverting the fraction fades the views from opaque to clear, and the dim follows
                // at 80 percent. For example, value 0.25 gives alpha 0.75 and dim 0.6.
                val cur = 1 - (animation.animatedValue as Float)
                dialog.rootView.alpha = cur
                dialog.konfettiView.alpha = cur
                window?.setDimAmount(cur * 0.8f)
            }
        }
    }
}
