/*
 * Binds layout_gems, a ConstraintLayout root with an ImageView child and a TextView child. bind
 * requires both children, checking the icon first. The binding keeps the root and the text view as
 * fields.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;

public final class LayoutGemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the second lookup in bind. A binding returned by bind always has it set.
   */
  @NonNull
  public final TextView gemCountText;

  public LayoutGemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gemIcon,
      @NonNull TextView gemCountText) {
    this.rootView = rootView;
    this.gemCountText = gemCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGemsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; the labeled block exits with it when a child is missing.
    int id;
    missingId: {
      id = 2131362125;
      ImageView gemIcon = ViewBindings.findChildViewById(rootView, id);
      if (gemIcon == null) {
        break missingId;
      }

      id = 2131362555;
      TextView gemCountText = ViewBindings.findChildViewById(rootView, id);
      if (gemCountText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutGemsBinding((ConstraintLayout) rootView, gemIcon, gemCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
