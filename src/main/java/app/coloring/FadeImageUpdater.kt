/*
 * Maps the Int value of a ValueAnimator onto an ImageView's alpha, scale and vertical offset in
 * three phases: rise and grow, hold, fade. The rise distance is read from owner.size.
 */
package app.coloring

import android.animation.ValueAnimator
import android.widget.ImageView

class FadeImageUpdater(
    val imageView: ImageView,
    val owner: ImagePool,
    val translationOffset: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values, as ofInt does; any other value type makes this
        // cast throw.
        val animationTime = animator.animatedValue as Int

        when {
            // Fade in, scale up and move up for values up to 250
            animationTime <= 250 -> {
                // Example: 125 gives 0.5, so alpha 0.5, scale 2 and translationY = -size * 0.5 +
                // translationOffset.
                val progress = animationTime / 250f
                imageView.alpha = progress
                imageView.scaleX = progress * 4f
                imageView.scaleY = progress * 4f
                imageView.translationY =
                    (owner.size.value as Number).toFloat() * -1 * progress + translationOffset
            }

            // Constant alpha and scale between 250 and 833
            animationTime <= 833 -> {
                imageView.alpha = 1f
                imageView.scaleX = 4f
                imageView.scaleY = 4f
            }

            // Fade out after 833
            else -> {
                imageView.alpha = 1f
                imageView.scaleX = 4f
                imageView.scaleY = 4f
                // Example: 1000 gives (1000 - 833) / 167 = 1, so alpha reaches 0.
                val progress = (animationTime - 833) / 167f
                imageView.alpha = 1f - progress
            }
        }
    }
}
