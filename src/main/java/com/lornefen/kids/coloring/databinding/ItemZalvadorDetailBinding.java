/*
 * Binds the item_zalvador_detail layout: a ConstraintLayout root holding a cover image, a gif view
 * and a painting-progress view. Both inflate overloads create the tree and pass its root to bind.
 * bind casts the root first, then looks up the three children in order, and throws with the
 * resource name of the first one it cannot find.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.home.widget.PaintingProcessView;
import com.lornefen.kids.coloring.widget.AutoGifView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles for item_zalvador_detail. container is the root object itself, and the three
 * children use detail_-prefixed ids.
 */
public final class ItemZalvadorDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AutoGifView gif;

  @NonNull
  public final PaintingProcessView processing;

  public ItemZalvadorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageFilterView cover,
      @NonNull AutoGifView gif, @NonNull PaintingProcessView processing) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.gif = gif;
    this.processing = processing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalvadorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalvadorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens next, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_zalvador_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalvadorDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any id is searched, so the missing-view message cannot appear in
      // that case.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detail_cover;
      ImageFilterView cover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.detail_gif;
      AutoGifView gif = (AutoGifView) ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.detail_processing;
      PaintingProcessView processing =
          (PaintingProcessView) ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and container point at the same
      // view.
      return new ItemZalvadorDetailBinding((ConstraintLayout) rootView, container, cover, gif,
          processing);
    }
    // Only the three detail lookups can break out, so the message names one of detail_cover,
    // detail_gif or detail_processing, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
