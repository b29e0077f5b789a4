/*
 * Gives typed access to the ConstraintLayout root of the item_feedback_add layout. inflate creates
 * the layout detached and passes its root to bind. bind requires an ImageFilterView with ID
 * addView before building the binding, and otherwise throws a NullPointerException naming that ID.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemFeedbackAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView addView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the layout's own root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAddBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.addView;
      // The cast throws ClassCastException if the view with ID addView is not an ImageFilterView.
      ImageFilterView addView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFeedbackAddBinding((ConstraintLayout) rootView, addView);
    }
    // getResourceName turns the addView ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
