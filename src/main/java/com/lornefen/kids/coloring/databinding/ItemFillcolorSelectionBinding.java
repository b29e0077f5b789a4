/*
 * Gives typed access to the item_fillcolor_selection layout, a FrameLayout root holding a
 * SelectionProgressView. inflate creates the layout detached and passes its root to bind. bind
 * finds the progress view by ID and builds the binding, or throws a NullPointerException naming
 * the ID when it is absent.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.fillcolor.widget.SelectionProgressView;

import androidx.viewbinding.ViewBindings;

public final class ItemFillcolorSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SelectionProgressView selectionProgressView;

  public ItemFillcolorSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull SelectionProgressView selectionProgressView) {
    this.rootView = rootView;
    this.selectionProgressView = selectionProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillcolorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillcolorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the layout's own root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fillcolor_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillcolorSelectionBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.selectionProgressView;
      // The cast throws ClassCastException if the view with that ID is not a
      // SelectionProgressView.
      SelectionProgressView selectionProgressView = (SelectionProgressView) ViewBindings.findChildViewById(rootView, id);
      if (selectionProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemFillcolorSelectionBinding((FrameLayout) rootView, selectionProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
