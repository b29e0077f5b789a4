/*
 * Binds layout_load_fail, whose FrameLayout root is exposed both as rootView and as contentLayout.
 * bind casts the root, then requires four children in order: an ImageView, two TextViews and a
 * BLTextView. A missing child stops bind with a NullPointerException naming it. A binding returned
 * by bind therefore has all six fields set.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;

public final class LayoutLoadFailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BLTextView retryBtn;

  public LayoutLoadFailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView errorImage, @NonNull TextView errorTitle, @NonNull TextView hintText,
      @NonNull BLTextView retryBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.hintText = hintText;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes into parent only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_load_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = 2131362166;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = 2131362598;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = 2131362616;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // retryBtn must be a BLTextView or a subclass; a plain TextView under this id makes the
      // assignment throw ClassCastException.
      id = 2131362618;
      BLTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new LayoutLoadFailBinding(contentLayout, contentLayout, errorImage,
          errorTitle, hintText, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
