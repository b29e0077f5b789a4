/*
 * Binds layout_home_check, whose root is a ConstraintLayout. bind checks for six children in
 * order: an ImageView, two Space views, a TextView, a plain View and a BLView. It throws a
 * NullPointerException naming the first child it cannot find. The binding exposes only the root.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLView;

public final class LayoutHomeCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHomeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeCheckIcon, @NonNull Space homeCheckLeftSpace,
      @NonNull Space homeCheckRightSpace, @NonNull TextView homeCheckTv, @NonNull View midLine,
      @NonNull BLView midSpace) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_home_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = 2131362113;
      ImageView homeCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeCheckIcon == null) {
        break missingId;
      }

      id = 2131362446;
      // The Space spacers are required just like the visible views: a missing spacer fails bind.
      Space homeCheckLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeCheckLeftSpace == null) {
        break missingId;
      }

      id = 2131362448;
      Space homeCheckRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeCheckRightSpace == null) {
        break missingId;
      }

      id = 2131362559;
      TextView homeCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (homeCheckTv == null) {
        break missingId;
      }

      id = 2131362639;
      // Typed as plain View, so a view of any class under this id satisfies the lookup.
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = 2131362643;
      // Typed as BLView, so the view under this id must be that class or a subclass, or the
      // implicit cast throws ClassCastException.
      BLView midSpace = ViewBindings.findChildViewById(rootView, id);
      if (midSpace == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass.
      return new LayoutHomeCheckBinding((ConstraintLayout) rootView, homeCheckIcon,
          homeCheckLeftSpace, homeCheckRightSpace, homeCheckTv, midLine, midSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
