/*
 * Binds a daily-picture fragment layout. bind looks up each required child of the ConstraintLayout
 * root in turn, wraps the two included sub-layouts in their own binding types, and constructs the
 * binding only once all lookups succeed. The first id that finds nothing is turned into a resource
 * name and thrown as a NullPointerException, so the ids after it are never checked.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDailyPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Nested binding for an included sub-layout, built by bind from the view found under its include
   * id.
   */
  @NonNull
  public final LayoutLoadFailBinding loadFailBinding;

  @NonNull
  public final LoadingPaintingWallBinding loadingBinding;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  public FragmentDailyPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoadingPaintingWallBinding loadingBinding,
      @NonNull LayoutLoadFailBinding loadFailBinding, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull View dividerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.loadFailBinding = loadFailBinding;
    this.loadingBinding = loadingBinding;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. The optional attach is
    // done by hand, so bind still receives that root.
    View root = inflater.inflate(2131558481, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131362206;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362218;
      // An included layout is found as a plain View by its include id and null-checked before it
      // is wrapped. An absent include is therefore reported under this id like any other missing
      // child.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingPaintingWallBinding loadingBinding = LoadingPaintingWallBinding.bind(loadingLayout);

      id = 2131362219;
      View loadFail = ViewBindings.findChildViewById(rootView, id);
      if (loadFail == null) {
        break missingId;
      }
      LayoutLoadFailBinding loadFailBinding = LayoutLoadFailBinding.bind(loadFail);

      id = 2131362357;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = 2131362377;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = 2131362514;
      // The divider is typed only as View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362586;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the field
      // order. Swapping the two RecyclerViews would still compile and would bind each list to the
      // other's field.
      return new FragmentDailyPicBinding((ConstraintLayout) rootView, contentLayout, loadingBinding,
          loadFailBinding, firstRecyclerView, secondRecyclerView, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
