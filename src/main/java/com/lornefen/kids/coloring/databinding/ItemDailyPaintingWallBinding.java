/*
 * Gives typed access to the item_daily_painting_wall layout under a ConstraintLayout root. inflate
 * creates the layout detached and passes its root to bind. bind finds four children by ID, two of
 * them BLView, and builds the binding, or throws a NullPointerException naming the first ID not
 * found.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class ItemDailyPaintingWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view with ID view_background.
   */
  @NonNull
  public final BLView backgroundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * bind passes the views in lookup order, with bv_top before view_background. Both are BLView, so
   * swapping these two arguments would still compile.
   */
  public ItemDailyPaintingWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView topView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull BLView backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyPaintingWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPaintingWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns this layout's own root. Setting attachToParent to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_painting_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPaintingWallBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    // The order is bv_top, recyclerView, textView, then view_background. id is set before each
    // search, so a break leaves it at the first missing one.
    missingId: {
      id = R.id.bv_top;
      BLView topView = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_background;
      // view_background is checked last, so a layout lacking it fails only after the other three
      // were found.
      BLView backgroundView = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDailyPaintingWallBinding((ConstraintLayout) rootView, topView,
          recyclerView, textView, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
