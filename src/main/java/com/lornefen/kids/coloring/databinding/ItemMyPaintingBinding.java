/*
 * Binds the item_my_painting layout: a BLConstraintLayout root holding a gif view and a
 * painting-progress view, both of which are required. Each inflate overload creates the tree and
 * hands its root to bind. bind looks up gif first and then processing, and throws with the
 * resource name of the first id it cannot find.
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

public final class ItemMyPaintingBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final AutoGifView gif;

  @NonNull
  public final PaintingProcessView processing;

  public ItemMyPaintingBinding(@NonNull BLConstraintLayout rootView, @NonNull AutoGifView gif,
      @NonNull PaintingProcessView processing) {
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
  public static ItemMyPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit that parent, while still returning the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.item_my_painting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaintingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.gif;
      AutoGifView gif = (AutoGifView) ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.processing;
      PaintingProcessView processing =
          (PaintingProcessView) ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // rootView must be a BLConstraintLayout. Any other type fails this cast even when both
      // children were found.
      return new ItemMyPaintingBinding((BLConstraintLayout) rootView, gif, processing);
    }
    // Reached only by a break, with id still set to the lookup that returned null. If gif is
    // absent, processing is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
