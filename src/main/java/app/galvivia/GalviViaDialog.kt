/*
 * Shows a gem reward as a full-screen dialog fragment and animates it before closing itself.
 * createDialog builds and shows a MaterialDialog with a custom layout. inflateContent then reads
 * views from that layout, so createDialog must run first. It fills in the texts, adds one gem
 * ImageView per entry of rewardViewPropsList and posts a runnable onto layoutGems.
 * startRewardAnimation plays three animators in a row, with update listeners that read the
 * lateinit views and flyingGems. It then updates the total, starts confetti and hands off to
 * dismissReward.
 */
package app.galvivia

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.r0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd

import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.widget.SafeKonfettiView

import app.ui.base.BaseDialogFragment
import app.dialog.DialogCallback as DialogCallbackBase
import com.afollestad.materialdialogs.MaterialDialog as ThemedDialogBuilder
import app.dialog3.DialogKeyListener
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.util.DensityUtils
import animation.FillAnimationUpdateListener
import animation.SelectionAnimationUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

class GalviViaDialog : BaseDialogFragment() {

  override fun createDialog(): Dialog {
    // show() runs inside apply, so the dialog is already showing when the touch and key settings
    // after the block are applied.
    materialDialog = ThemedDialogBuilder(requireContext(), RewardDialogCallback()).apply {
      customView(R.layout.dialog_gem_reward, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
      view.setBackgroundResource(R.color.transparent)
      window?.setBackgroundDrawableResource(R.color.transparent)
      window?.setDimAmount(0.8f)
      lifecycleOwner(this@GalviViaDialog)
      show()
    }
    materialDialog.cancelOnTouchOutside(false)
    materialDialog.setOnKeyListener(DialogKeyListener.backKeyDismissTwo)
    return materialDialog
  }

  lateinit var materialDialog: ThemedDialogBuilder
  lateinit var ivIcon: View
  lateinit var tvGems: TextView
  lateinit var ivGemsBg: View
  lateinit var tvCount: TextView
  lateinit var rootView: ViewGroup
  lateinit var layoutGems: View
  lateinit var konfettiView: SafeKonfettiView
  /**
   * The total shown first; after the fly phase tvGems shows gems + count. For example, gems 120
   * and count 5 show "120" and "x5", then "125".
   */
  @JvmField var gems: Int = 0
  @JvmField var count: Int = 0

  class RewardDialogCallback : DialogCallbackBase(0, 0)

  override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
    /**
     * A zero reward closes at once without animation. Any exception from dismiss is swallowed, and
     * no views or particles are set up.
     */
    if (count == 0) {
      try {
        dismissReward(allowStateLoss = false, animate = false)
      } catch (e: Exception) {
      }
      return
    }

    // Inicialização das Views

    val resolvedCustomView = materialDialog.getCustomView()
    ivIcon = resolvedCustomView.findViewById<View>(R.id.ivIcon)!!
    tvGems = resolvedCustomView.findViewById<TextView>(R.id.tvGems)!!
    ivGemsBg = resolvedCustomView.findViewById<View>(R.id.ivGemsBg)!!
    tvCount = resolvedCustomView.findViewById<TextView>(R.id.tvCount)!!
    rootView = resolvedCustomView.findViewById<ViewGroup>(R.id.rootView)!!
    layoutGems = resolvedCustomView.findViewById<View>(R.id.layoutGems)!!
    konfettiView = resolvedCustomView.findViewById<SafeKonfettiView>(R.id.konfettiView)!!

    tvGems.text = "$gems"
    tvCount.text = "x$count"

    // Criando as partículas
    val layoutParams = ConstraintLayout.LayoutParams(iconSize, iconSize)
    layoutParams.topToTop = R.id.ivIcon
    layoutParams.bottomToBottom = R.id.ivIcon
    layoutParams.startToStart = R.id.ivIcon
    layoutParams.endToEnd = R.id.ivIcon

    for (i in rewardViewPropsList.indices) {
      val particleView = ImageView(context)
      particleView.setImageResource(R.mipmap.image_gem)
      // Index 0 draws each particle beneath the layout's existing children.
      rootView.addView(particleView, 0, layoutParams)

      val prop = rewardViewPropsList[i]
      particleView.scaleX = prop.scale
      particleView.scaleY = prop.scale
      // Offsets are negated, so a positive offsetX ends left of the icon and a positive offsetY
      // ends above it.
      particleView.translationX = -prop.offsetX
      particleView.translationY = -prop.offsetY
      particleView.rotation = prop.rotation
      particleView.alpha = 0f // Começa invisível
      // delay grows by 0.1 per index, from 1.0 for the first entry to 2.0 for the eleventh.
      flyingGems.add(GemParticle(particleView, 0, particleView.translationX, particleView.translationY, prop.scale, 1f + (i * 0.1f)))
    }

    layoutGems.post(r0_2(this))
  }

  val flyingGems = mutableListOf<GemParticle>()
  /**
   * Read once and truncated to whole pixels for the particle LayoutParams.
   */
  private val iconSize by lazy { resources.getDimension(R.dimen.comp_inner_icon_size).toInt() }
  /**
   * Loaded on first use and given a linear interpolator in place of the resource's own.
   */
  private val floatAnimation: Animation by lazy {
    AnimationUtils.loadAnimation(requireContext(), R.anim.anim_chest_float).apply {
      this.interpolator = LinearInterpolator()
    }
  }

  // Offsets e escalas das partículas
  val rewardViewPropsList = arrayListOf(
    RewardViewProps(DensityUtils.dpToPx(40F), DensityUtils.dpToPx(71f), 0.54f, 10f),
    RewardViewProps(DensityUtils.dpToPx(-23F), DensityUtils.dpToPx(41f), 0.468f, 0f),
    RewardViewProps(DensityUtils.dpToPx(26F), DensityUtils.dpToPx(29f), 0.52f, 5f),
    RewardViewProps(DensityUtils.dpToPx(-41F), DensityUtils.dpToPx(63f), 0.468f, -5f),
    RewardViewProps(DensityUtils.dpToPx(-58F), DensityUtils.dpToPx(-70f), 0.36f, 10f),
    RewardViewProps(DensityUtils.dpToPx(-35F), DensityUtils.dpToPx(35f), 0.468f, 10f),
    RewardViewProps(DensityUtils.dpToPx(15F), DensityUtils.dpToPx(-30f), 0.46f, 0f),
    RewardViewProps(DensityUtils.dpToPx(46F), DensityUtils.dpToPx(23f), 0.46f, -5f),
    RewardViewProps(DensityUtils.dpToPx(-70F), 0f, 0.57f, 15f),
    RewardViewProps(DensityUtils.dpToPx(58F), DensityUtils.dpToPx(43f), 0.468f, 0f),
    RewardViewProps(DensityUtils.dpToPx(21F), DensityUtils.dpToPx(87f), 0.36f, 0f)
  )

  /**
   * True from the start of the animator sequence until the fly phase ends.
   */
  var isAnimating = false
  override fun onStart() {
    super.onStart()
    // Applied on every start so the dialog window fills the screen in both directions.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  class GemParticle(val view: View, @Suppress("UNUSED_PARAMETER") index: Int, val startX: Float, val startY: Float, val scale: Float, val delay: Float) {
    /**
     * Filled in window coordinates when the burst ends, giving the flight's start point.
     */
    val location = IntArray(2)
  }

  class RewardViewProps(val offsetX: Float, val offsetY: Float, val scale: Float, val rotation: Float)

  /**
   * Run from layoutGems.post once the views are laid out: the gem card fades in, the gems burst
   * out of it and fly to the gem total, which then counts the reward in; confetti falls and the
   * dialog fades away.
   */
  fun startRewardAnimation() {
    if (!isFragmentActive()) return
    ivIcon.startAnimation(floatAnimation)
    /**
     * tvGems' window position is captured once, before any animator runs, and serves as the flight
     * target.
     */
    val point = IntArray(2)
    tvGems.getLocationInWindow(point)
    /**
     * The phases run 300, 400 and 600 ms in sequence. The dialog fades 1000 ms after the last one
     * ends.
     */
    val appear = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
    appear.addUpdateListener(SelectionAnimationUpdateListener(this))
    val burst = ValueAnimator.ofFloat(0f, 1f).setDuration(400)
    burst.addUpdateListener(RewardUpdateListener(this, 1f))
    // Where each gem ends up after the burst, the start of its flight.
    burst.doOnEnd { flyingGems.forEach { it.view.getLocationInWindow(it.location) } }
    val fly = ValueAnimator.ofFloat(0f, 1f).setDuration(600)
    fly.addUpdateListener(FillAnimationUpdateListener(this, point))
    fly.doOnEnd {
      // The fragment may have gone inactive during the 1300 ms of animation, so the views are only
      // touched if it is still active.
      if (isFragmentActive()) {
        isAnimating = false
        tvGems.text = "${gems + count}"
        konfettiView.start(
          Party(
            speed = 0f, maxSpeed = 30f, damping = 0.9f, spread = 360,
            colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
            emitter = Emitter(100, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.3)
          )
        )
        // Dismissal allows state loss because it runs from a delayed callback that may arrive
        // after state is saved.
        rootView.postDelayed({ dismissReward(allowStateLoss = true, animate = true) }, 1000)
      }
    }
    isAnimating = true
    AnimatorSet().apply {
      playSequentially(appear, burst, fly)
      start()
    }
  }

  // Closes the dialog, after fading it and the dim behind it out when animate is set.
  fun dismissReward(allowStateLoss: Boolean, animate: Boolean) {
    // The fade path calls itself again with animate false once the 300 ms animator ends. An
    // inactive fragment skips the fade and closes immediately.
    if (animate && isFragmentActive()) {
      ValueAnimator.ofFloat(0f, 1f).setDuration(300).apply {
        addUpdateListener(FillAnimationUpdateListener(this@GalviViaDialog, dialog?.window))
        doOnEnd { dismissReward(allowStateLoss, false) }
        start()
      }
      return
    }
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
  }

  companion object {
    const val INITIAL_COUNT = 0
  }
}
