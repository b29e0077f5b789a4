/*
 * Binds layout_none_finished, a ConstraintLayout root with four required children: an
 * ImageFilterView, a TextView, a BLTextView and another TextView. bind looks them up in that order
 * and throws a NullPointerException naming the first one missing. The binding exposes only the
 * root.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;

public final class LayoutNoneFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNoneFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView placeholderImage, @NonNull TextView placeholderTitle,
      @NonNull BLTextView hintText, @NonNull TextView createMoreBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoneFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoneFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it is used only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_none_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoneFinishedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = 2131362123;
      ImageFilterView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = 2131362551;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      id = 2131362582;
      // Typed as BLTextView, so the view under this id must be that class or a subclass, or the
      // implicit cast throws ClassCastException.
      BLTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362586;
      // Typed as TextView, so any TextView subclass under this id satisfies the lookup.
      TextView createMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (createMoreBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new LayoutNoneFinishedBinding((ConstraintLayout) rootView, placeholderImage,
          placeholderTitle, hintText, createMoreBtn);
    }
    // Resolves the failed id to its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
