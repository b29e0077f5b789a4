/*
 * Binds the layout_days layout, a ConstraintLayout root with one required TextView child. bind
 * either returns a binding exposing the root or throws a NullPointerException naming the missing
 * child.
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

import com.lornefen.kids.coloring.R;

public final class LayoutDaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDaysBinding(@NonNull ConstraintLayout rootView, @NonNull TextView daysText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.layout_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaysBinding bind(@NonNull View rootView) {
    // Set just before the lookup, so the exception message below can name the view that failed.
    int id;
    missingId: {
      id = 2131362561;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      // The root cast is checked only after the child is found. A non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view exception.
      return new LayoutDaysBinding((ConstraintLayout) rootView, daysText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
