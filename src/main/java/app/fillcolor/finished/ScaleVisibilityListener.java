/*
 * Scale listener for the zoomable number view: it shows fourthImageView once the view's scale
 * reaches 0.5 and sets it to GONE below that. onIdle does nothing.
 */
package app.fillcolor.finished;

import android.widget.ImageView;

import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;
import com.lornefen.kids.coloring.module.fillcolor.widget.subscaleview.SubsamplingScaleImageView;

public final class ScaleVisibilityListener implements SubsamplingScaleImageView.ScaleListener {
    public final FillColorFragment fragment;

    public ScaleVisibilityListener(FillColorFragment fillColorFragment) {
        this.fragment = fillColorFragment;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void updateResetButton() {
        FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
        ImageView imageView = fragmentFillcolorBinding.fourthImageView;
        // Example: a scale of 0.5 shows the view and 0.49 hides it; the check runs again on every
        // updateResetButton call.
        imageView.setVisibility(this.fragment.getNumberView().getScale() >= 0.5d ? 0 : 8);
    }
}
