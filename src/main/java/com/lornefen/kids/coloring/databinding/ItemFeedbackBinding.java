/*
 * Gives typed access to the item_feedback layout under a ConstraintLayout root. inflate creates
 * the layout detached and passes its root to bind. bind requires two children by ID, an ImageView
 * and an ImageFilterView, and builds the binding, or throws a NullPointerException naming the
 * first one missing.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view with ID imageFilterView.
   */
  @NonNull
  public final ImageFilterView imageFilterView;

  public ItemFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageFilterView imageFilterView) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. Setting attachToParent to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    // imageView3 is checked before imageFilterView, so if both are absent the message names
    // imageView3.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      // The cast throws ClassCastException if the view with that ID is not an ImageFilterView.
      ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFeedbackBinding((ConstraintLayout) rootView, imageView, imageFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
