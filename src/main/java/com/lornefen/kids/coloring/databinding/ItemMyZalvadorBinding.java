/*
 * Wraps the item_my_zalvador layout, a LinearLayout root with nine children found by id, in final
 * fields that the constructor sets once. Both inflate overloads end in bind, so inflating and
 * binding an existing view follow the same checks. bind runs the lookups in the order the fields
 * are declared and leaves the labelled block at the first missing id. It then throws with that
 * id's resource name instead of returning a partly filled binding.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.widget.CircleProgress;
import com.lornefen.kids.coloring.widget.StateImageFilterView;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles for item_my_zalvador. lockLayout is the same object as rootView, not a separate
 * child.
 */
public final class ItemMyZalvadorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLView blBg;

  @NonNull
  public final StateImageFilterView cover;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final LinearLayout lockLayout;

  /**
   * Filled from the progress_circle id, not from an id named progress.
   */
  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  public ItemMyZalvadorBinding(@NonNull LinearLayout rootView, @NonNull BLView blBg,
      @NonNull StateImageFilterView cover, @NonNull ImageView ivCircle, @NonNull ImageView lock,
      @NonNull LinearLayout lockLayout, @NonNull CircleProgress progress, @NonNull TextView state,
      @NonNull TextView tvDate, @NonNull TextView tvPage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blBg = blBg;
    this.cover = cover;
    this.ivCircle = ivCircle;
    this.lock = lock;
    this.lockLayout = lockLayout;
    this.progress = progress;
    this.state = state;
    this.tvDate = tvDate;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyZalvadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyZalvadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is not attached yet, so bind is given the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_zalvador, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyZalvadorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.bl_bg;
      BLView blBg = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (blBg == null) {
        break missingId;
      }

      id = R.id.cover;
      StateImageFilterView cover = (StateImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // Taken by casting the root rather than by an id lookup, so this step can never take the
      // missing-view path. If the root is not a LinearLayout, it throws ClassCastException before
      // the progress_circle lookup runs.
      LinearLayout lockLayout = (LinearLayout) rootView;

      // The layout id here is progress_circle while the field is progress. Renaming either side
      // must keep them paired, or this lookup breaks out.
      id = R.id.progress_circle;
      CircleProgress progress = (CircleProgress) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. The root is cast again for the first
      // argument and is also passed as lockLayout.
      return new ItemMyZalvadorBinding((LinearLayout) rootView, blBg, cover, ivCircle, lock,
          lockLayout, progress, state, tvDate, tvPage, tvTitle);
    }
    // Reached only through a break, so id names the first child that was absent. For example, if
    // lock is missing, the message names the lock id, and neither the root cast nor any later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
