/*
 * Binds the item_painting_wall layout: a BLConstraintLayout root holding a gif view and a
 * painting-progress view. Both inflate overloads create the tree and pass its root to bind. bind
 * looks up the two children in order and throws with the resource name of the first id it cannot
 * find.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.home.widget.PaintingProcessView;
import com.lornefen.kids.coloring.widget.AutoGifView;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemPaintingWallBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final AutoGifView gif;

  @NonNull
  public final PaintingProcessView processing;

  public ItemPaintingWallBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AutoGifView gif, @NonNull PaintingProcessView processing) {
    this.rootView = rootView;
    this.gif = gif;
    this.processing = processing;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params and
    // keeps the return value as the layout's own root.
    View root = inflater.inflate(R.layout.item_painting_wall, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingWallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.gif;
      AutoGifView gif = (AutoGifView) ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      // The processing field is filled from the progress id, not from a processing id. The view
      // found there must be a PaintingProcessView, or the cast throws ClassCastException.
      id = R.id.progress;
      PaintingProcessView processing =
          (PaintingProcessView) ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // rootView must be a BLConstraintLayout, or this cast throws even though both children were
      // found.
      return new ItemPaintingWallBinding((BLConstraintLayout) rootView, gif, processing);
    }
    // id still holds the failed lookup, either gif or progress, because it is set before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
