/*
 * Animator listener that FillColorTask type 0 attaches to the panel animation. It makes
 * secondFrameLayout visible as soon as the animation starts, the counterpart of
 * ShadowHideListener, which hides it at the end of type 1.
 */
package app.fillcolor.finished;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;

public final class ShadowShowListener extends AnimatorListenerAdapter {
    public final FillColorFragment fragment;

    public ShadowShowListener(FillColorFragment fillColorFragment) {
        this.fragment = fillColorFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        FillColorFragment fillColorFragment = this.fragment;
        // Skips the change when the animation starts after the fragment's view is no longer alive.
        if (fillColorFragment.isViewAlive()) {
            FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
            FrameLayout frameLayout = fragmentFillcolorBinding.secondFrameLayout;
            frameLayout.setVisibility(0);
        }
    }
}
