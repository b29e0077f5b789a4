/*
 * Binds the fill-color fragment layout: a FrameLayout root holding a number view, containers,
 * images, a progress view, two lists, two included sub-layouts and title widgets. inflate builds
 * the tree and hands its root to bind, which requires seventeen children in a fixed order and
 * throws with the resource name of the first missing id. After construction, bind also fills
 * ivBulbAdd through a separate optional lookup, so that is the only field bind may leave null.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView;
import com.lornefen.kids.coloring.widget.BorderImageFilterView;
import com.lornefen.kids.coloring.widget.CircleProgressWithShadow;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Each final field is set once by the constructor. ivBulbAdd is the exception: it is non-final and
 * assigned by bind after construction, so an instance made by calling the constructor directly has
 * it null until something assigns it.
 */
public final class FragmentFillcolorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayoutLoadFailBinding loadFailBinding;

  @NonNull
  public final LayoutFillcolorLoadingBinding loadingBinding;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FillColorNumberView numberView;

  @NonNull
  public final CircleProgressWithShadow progressView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final BorderImageFilterView borderImageView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final BLTextView buttonText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /** The add button shown beside the hint bulb when no bulbs are left. */
  public ImageView ivBulbAdd;

  /**
   * Parameter order differs from field order, and several parameters share a type. The compiler
   * cannot tell the four ImageViews, the two FrameLayouts or the two RecyclerViews apart, so
   * callers must match positions exactly.
   */
  public FragmentFillcolorBinding(@NonNull FrameLayout rootView,
      @NonNull FillColorNumberView numberView, @NonNull FrameLayout containerLayout,
      @NonNull ImageView firstImageView, @NonNull BorderImageFilterView borderImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull FrameLayout secondFrameLayout,
      @NonNull LayoutLoadFailBinding loadFailBinding,
      @NonNull LayoutFillcolorLoadingBinding loadingBinding, @NonNull LinearLayout linearLayout,
      @NonNull CircleProgressWithShadow progressView, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull BLTextView buttonText,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.fourthImageView = fourthImageView;
    this.linearLayout = linearLayout;
    this.loadFailBinding = loadFailBinding;
    this.loadingBinding = loadingBinding;
    this.containerLayout = containerLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.numberView = numberView;
    this.progressView = progressView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.borderImageView = borderImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.buttonText = buttonText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillcolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is set, the root is added to the parent afterward, so bind still gets the
    // inflated view.
    View root = inflater.inflate(2131558482, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillcolorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131362053;
      // Each lookup's result is cast to the declared variable type. A child with the right id but
      // a different class throws ClassCastException rather than being reported as missing.
      FillColorNumberView fillColorNumberView = ViewBindings.findChildViewById(rootView, id);
      if (fillColorNumberView == null) {
        break missingId;
      }

      id = 2131362063;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362150;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362154;
      BorderImageFilterView rightTopBorderView = ViewBindings.findChildViewById(rootView, id);
      if (rightTopBorderView == null) {
        break missingId;
      }

      id = 2131362155;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362156;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131362170;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = 2131362183;
      FrameLayout secondContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerLayout == null) {
        break missingId;
      }

      id = 2131362184;
      // The included load-fail layout is looked up as a plain View and null-checked like the
      // others before its root goes to the nested binding's bind.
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

      id = 2131362213;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362350;
      CircleProgressWithShadow progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131362378;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = 2131362379;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = 2131362593;
      BLTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = 2131362610;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362682;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, and the same object is what getRoot returns.
      FragmentFillcolorBinding binding = new FragmentFillcolorBinding((FrameLayout) rootView, fillColorNumberView,
          containerLayout, firstImageView, rightTopBorderView, secondImageView, thirdImageView,
          fourthImageView, secondContainerLayout, loadFailBinding, loadingBinding, linearLayout,
          progressView, firstRecyclerView, secondRecyclerView, buttonText, titleText, dividerView);
      // Unlike the required views, this lookup uses findViewById on the root, which also matches
      // the root itself. A missing view leaves the field null instead of throwing, so callers must
      // check it before use.
      binding.ivBulbAdd = rootView.findViewById(com.lornefen.kids.coloring.R.id.iv_bulb_add);
      return binding;
    }
    // This line is reached only by a break, with id holding the last value assigned. If the
    // progress view is absent, for example, the message names the id assigned just before that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
