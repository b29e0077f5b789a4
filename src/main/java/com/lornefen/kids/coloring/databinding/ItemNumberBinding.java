/*
 * Binds the item_number layout, whose ConstraintLayout root holds a single required number text
 * view. bind looks up that view, throws with its resource name if it is absent, and otherwise
 * builds the binding around the root.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.home.widget.ExcludeFontPaddingTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView number;

  /**
   * bind passes the same root view both as rootView and as root.
   */
  public ItemNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView number, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, so bind receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.item_number, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.number;
      ExcludeFontPaddingTextView number =
          (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemNumberBinding((ConstraintLayout) rootView, number, root);
    }
    // Only the number lookup can break out, so this message always names the number id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
