/*
 * Gives typed access to the fragment_my_painting layout's loading include and RecyclerView.
 * inflate builds the layout detached and hands its root to bind. bind finds each child by ID,
 * wraps the include in LoadingMyWorkBinding and stores both with the root. A missing child makes
 * bind throw a NullPointerException naming its resource.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyPaintingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingMyWorkBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyPaintingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingMyWorkBinding loadingLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new view unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, not the parent. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaintingBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    // loading_layout is checked before recyclerView, so if both are absent the message names
    // loading_layout.
    missingId: {
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingMyWorkBinding binding_loadingLayout = LoadingMyWorkBinding.bind(loadingLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMyPaintingBinding((ConstraintLayout) rootView, binding_loadingLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
