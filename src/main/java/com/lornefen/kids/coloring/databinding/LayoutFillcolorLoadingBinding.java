/*
 * Binds layout_fillcolor_loading, whose ConstraintLayout root also serves as contentLayout. bind
 * casts the root first, then looks up six children in order: the app's FillColorLoadingView, two
 * LottieAnimationViews, two TextViews and a BLTextView. It throws a NullPointerException naming
 * the first child that is missing. When bind returns, every field of the binding refers to a found
 * view or to the root.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorLoadingView;
import com.noober.background.view.BLTextView;

public final class LayoutFillcolorLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both are filled from the single cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FillColorLoadingView fillColorView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView hintText;

  public LayoutFillcolorLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FillColorLoadingView fillColorView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LottieAnimationView successAnimation,
      @NonNull TextView percentText, @NonNull TextView hintText, @NonNull BLTextView retryBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fillColorView = fillColorView;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.percentText = percentText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillcolorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillcolorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches the root to parent only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fillcolor_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillcolorLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // before id is assigned.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362223;
      FillColorLoadingView fillColorView = ViewBindings.findChildViewById(rootView, id);
      if (fillColorView == null) {
        break missingId;
      }

      // The loading and success animations sit under separate ids, and each must be present. A
      // layout that has only one of them fails bind with the other one named in the exception.
      id = 2131362225;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131362226;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = 2131362610;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = 2131362614;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362615;
      // retryBtn must also be found; if it is missing, bind throws even though all other views are
      // present.
      BLTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new LayoutFillcolorLoadingBinding(contentLayout, contentLayout,
          fillColorView, loadingAnimation, successAnimation, percentText, hintText, retryBtn);
    }
    // id holds the value from the failed lookup, so the message names the view that stopped the
    // chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
