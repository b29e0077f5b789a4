/*
 * Gives typed access to the views of the fragment_mission layout. Both inflate overloads create
 * the layout and pass its root to bind, which finds each required child by ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find. The two included
 * layouts are wrapped in their own binding types before the constructor stores everything in final
 * fields.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view with ID imageView2, not imageView.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * bind wraps the include found under gems_layout in LayoutGemsBinding.
   */
  @NonNull
  public final LayoutGemsBinding gemsLayout;

  @NonNull
  public final LoadingMissionBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LayoutGemsBinding gemsLayout, @NonNull LoadingMissionBinding loadingLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.gemsLayout = gemsLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new view unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id at the missing child. When several
    // children are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gems_layout;
      View gemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gemsLayout == null) {
        break missingId;
      }
      LayoutGemsBinding binding_gemsLayout = LayoutGemsBinding.bind(gemsLayout);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingMissionBinding binding_loadingLayout = LoadingMissionBinding.bind(loadingLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMissionBinding((ConstraintLayout) rootView, imageView, binding_gemsLayout,
          binding_loadingLayout, recyclerView);
    }
    // For example, a layout lacking only recyclerView reaches here with id set to
    // R.id.recyclerView, and getResourceName gives its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
