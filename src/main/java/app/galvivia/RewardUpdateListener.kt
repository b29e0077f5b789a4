/*
 * Drives the burst phase from its 0-to-1 value. It fades out the gem card and count, shrinks the
 * icon, and fades each particle in while moving it from the icon's centre to its stored start
 * offset.
 */
package app.galvivia

import android.animation.ValueAnimator

class RewardUpdateListener(val dialog: GalviViaDialog, @Suppress("UNUSED_PARAMETER") startScale: Float) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!dialog.isFragmentActive()) return

        val factor = animation.animatedValue as Float

        // Fade out main icon group (Gems card + Count)
        val alpha = 1f - factor
        dialog.ivGemsBg.alpha = alpha
        dialog.tvCount.alpha = alpha

        // Fade in flying particles
        val pAlpha = factor

        // Interpolate scale down
        val scale = 1f - (1f - 0.4f) * factor
        dialog.ivIcon.scaleX = scale
        dialog.ivIcon.scaleY = scale

        dialog.flyingGems.forEach {
            it.view.alpha = pAlpha
            it.view.translationX = it.startX * factor
            it.view.translationY = it.startY * factor
        }
    }
}
