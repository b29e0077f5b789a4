/*
 * Binds the fill-color-finished fragment layout: a FrameLayout root containing a ConstraintLayout
 * content area, four images, a confetti view, two included sub-layouts and title texts. bind
 * checks twelve required children in a fixed order and wraps the two included layouts in their own
 * binding types. It throws with the resource name of the first missing id; otherwise it constructs
 * the binding with the root view passed twice.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.widget.SafeKonfettiView;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentFillcolorFinishedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root for both
   * parameters.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final LayoutLoadFailBinding loadFailBinding;

  @NonNull
  public final LayoutFillcolorLoadingBinding loadingBinding;

  @NonNull
  public final SafeKonfettiView konfettiView;

  @NonNull
  public final BLTextView buttonText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * The ConstraintLayout found under its own id below the root; it is a different object from the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  public FragmentFillcolorFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout rootFrameLayout,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView,
      @NonNull SafeKonfettiView konfettiView, @NonNull LayoutLoadFailBinding loadFailBinding,
      @NonNull LayoutFillcolorLoadingBinding loadingBinding, @NonNull BLTextView buttonText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.rootFrameLayout = rootFrameLayout;
    this.fourthImageView = fourthImageView;
    this.loadFailBinding = loadFailBinding;
    this.loadingBinding = loadingBinding;
    this.konfettiView = konfettiView;
    this.buttonText = buttonText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillcolorFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillcolorFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root, which bind casts to
    // FrameLayout. The optional attach is done by hand.
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillcolorFinishedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361967;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A non-FrameLayout root that also lacks the content
      // view is reported as missing that view; otherwise a non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = 2131362153;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362161;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362162;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131362163;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = 2131362178;
      SafeKonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // The same two include ids appear in FragmentFillcolorBinding, which wraps them in the same
      // nested binding types.
      id = 2131362184;
      View loadFail = ViewBindings.findChildViewById(rootView, id);
      if (loadFail == null) {
        break missingId;
      }
      LayoutLoadFailBinding loadFailBinding = LayoutLoadFailBinding.bind(loadFail);

      id = 2131362185;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutFillcolorLoadingBinding loadingBinding = LayoutFillcolorLoadingBinding.bind(loadingLayout);

      id = 2131362595;
      BLTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = 2131362598;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362616;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362675;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // rootFrameLayout fills both the rootView and rootFrameLayout parameters, and content
      // becomes rootLayout. The parameter order differs from the field order, so same-typed
      // arguments such as the four images must stay in these positions.
      return new FragmentFillcolorFinishedBinding(rootFrameLayout, content, rootFrameLayout,
          firstImageView, secondImageView, thirdImageView, fourthImageView, konfettiView,
          loadFailBinding, loadingBinding, buttonText, titleText, subtitleText, titleDivider);
    }
    // Reached only by a break. id holds the value whose lookup found nothing, and getResourceName
    // turns it into a readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
