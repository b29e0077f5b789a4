/*
 * Runs when an earlier animation on the finished screen ends. It plays the finish sound if music
 * is on, sizes and places the third and fourth image views over the second, shifts the root
 * layout, and then starts a 500 ms fade driven by ColorFadeUpdateListener and
 * FinishedAnimatorListener.
 */
package app.fillcolor.finished

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import audio.MusicManager
import com.lornefen.kids.coloring.databinding.FragmentFillcolorFinishedBinding
import com.lornefen.kids.coloring.db.KVBooleanDao
import com.lornefen.kids.coloring.db.KVBooleanDaoInfo
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFinishedFragment
import app.coloring.query.QueryUtils
import app.storage.BoxStoreHolder
import io.objectbox.query.QueryBuilder

class FinishedAnimEndListener(
    private val fragment: FillColorFinishedFragment,
    private val callback: FillColorFinishedFragment.ViewInfo
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (!fragment.isViewAlive()) return
        val viewInfo = callback

        // The finish sound plays unless "music_open" is stored as false
        val list = BoxStoreHolder.store?.boxFor(KVBooleanDao::class.java)
            ?.let { QueryUtils.findEqual(it.query(), KVBooleanDaoInfo.keyProperty, "music_open", QueryBuilder.StringOrder.CASE_SENSITIVE) }
        // If there is no store, or no "music_open" row, music counts as on.
        val musicOpen = if (list != null && list.isNotEmpty()) list.first().value else true
        if (musicOpen) MusicManager.play("finish")

        val binding = fragment.binding as FragmentFillcolorFinishedBinding
        val stroke = fragment.bottomMargin
        val offset = fragment.stepCount
        // The overlays start half a margin up and to the left; for example, translationX 100 with
        // bottomMargin 20 gives x = 90.
        val x = binding.secondImageView.translationX - stroke.toFloat() / 2
        val y = binding.secondImageView.translationY - stroke.toFloat() / 2
        binding.thirdImageView.translationX = x
        binding.thirdImageView.translationY = y
        // With width 200, margin 20 and stepCount 4, the overlay is 216 wide.
        val w = viewInfo.width + stroke - offset
        val h = viewInfo.height + stroke - offset
        binding.thirdImageView.layoutParams.width = w
        binding.thirdImageView.layoutParams.height = h
        // Setting layoutParams back makes the view lay out again at the new size.
        binding.thirdImageView.layoutParams = binding.thirdImageView.layoutParams
        binding.fourthImageView.translationX = x
        binding.fourthImageView.translationY = y
        binding.fourthImageView.layoutParams.width = w
        binding.fourthImageView.layoutParams.height = h
        binding.fourthImageView.layoutParams = binding.fourthImageView.layoutParams

        // With y = 90 and stepCount 4, the root moves up by 94.
        binding.rootLayout.translationY = -(y + offset)

        // The fade starts only after the overlays are placed, so it runs on views that already
        // have their final layout.
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(ColorFadeUpdateListener(fragment, 0))
            addListener(FinishedAnimatorListener(fragment))
            duration = 500
            start()
        }
    }
}
