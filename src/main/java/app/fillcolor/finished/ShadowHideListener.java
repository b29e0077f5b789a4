/*
 * Animator listener that FillColorTask type 1 attaches to the panel animation. It sets
 * secondFrameLayout to GONE when the animation ends, the counterpart of ShadowShowListener, which
 * shows it at the start of type 0.
 */
package app.fillcolor.finished;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;

public final class ShadowHideListener extends AnimatorListenerAdapter {
    public final FillColorFragment fragment;

    public ShadowHideListener(FillColorFragment fillColorFragment) {
        this.fragment = fillColorFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        FillColorFragment fillColorFragment = this.fragment;
        // Skips the change when the animation ends after the fragment's view is no longer alive.
        if (fillColorFragment.isViewAlive()) {
            FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
            FrameLayout frameLayout = fragmentFillcolorBinding.secondFrameLayout;
            frameLayout.setVisibility(8);
        }
    }
}
