/*
 * Gives typed access to the item_date layout, whose root is a BLLinearLayout holding two text
 * views. inflate creates the layout detached and passes its root to bind. bind casts the root,
 * finds both text views by ID and builds the binding, or throws a NullPointerException naming the
 * first missing ID.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  /**
   * Set from the view with ID textView.
   */
  @NonNull
  public final TextView firstTextView;

  /**
   * Set from the view with ID second_textView.
   */
  @NonNull
  public final TextView secondTextView;

  public ItemDateBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout layout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before any child
    // lookup runs.
    BLLinearLayout root = (BLLinearLayout) rootView;
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.textView;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_textView;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layout.
      return new ItemDateBinding(root, root, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
