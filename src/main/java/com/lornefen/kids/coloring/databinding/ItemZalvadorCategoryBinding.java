/*
 * Binds the item_zalvador_category layout: a ConstraintLayout root holding a background layout,
 * three cover images, a RecyclerView, a title, an unlock view and an unlock tip. Both inflate
 * overloads end in bind. bind checks eight ids in order, stops at the first absent one, and calls
 * the constructor only after every check passes. The root itself is cast rather than looked up,
 * between the cover lookups and the list lookup.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles for item_zalvador_category. cv is the root object itself, and bg and tvTitle come
 * from the category_bg and tv_category_title ids.
 */
public final class ItemZalvadorCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageFilterView cover1;

  @NonNull
  public final ImageFilterView cover3;

  @NonNull
  public final ConstraintLayout cv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unlockTip;

  /**
   * Parameters follow the order of the lookups in bind, with cv placed at the point where bind
   * casts the root.
   */
  public ItemZalvadorCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ImageFilterView cover1,
      @NonNull ImageFilterView cover2, @NonNull ImageFilterView cover3,
      @NonNull ConstraintLayout cv, @NonNull RecyclerView list, @NonNull TextView tvTitle,
      @NonNull BLTextView unlock, @NonNull TextView unlockTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.cover1 = cover1;
    this.cover3 = cover3;
    this.cv = cv;
    this.list = list;
    this.tvTitle = tvTitle;
    this.unlockTip = unlockTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalvadorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalvadorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the attach step is separate, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_zalvador_category, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalvadorCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.category_bg;
      ConstraintLayout bg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cover1;
      ImageFilterView cover1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      ImageFilterView cover2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.cover3;
      ImageFilterView cover3 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a ConstraintLayout throws ClassCastException
      // before list, tv_category_title, unlock and unlock_tip are checked.
      ConstraintLayout cv = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unlock;
      // This view must be a BLTextView, a narrower type than the TextView used for unlock_tip. A
      // plain TextView under this id fails the cast.
      BLTextView unlock = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_tip;
      TextView unlockTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockTip == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and cv point at the same view.
      return new ItemZalvadorCategoryBinding((ConstraintLayout) rootView, bg, cover1, cover2, cover3,
          cv, list, tvTitle, unlock, unlockTip);
    }
    // id names the first absent child. For example, if cover2 is missing, the message names
    // cover2, and cover3 and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
