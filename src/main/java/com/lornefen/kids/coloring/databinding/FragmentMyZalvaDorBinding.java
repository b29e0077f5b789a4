/*
 * Gives typed access to the fragment_my_pic_book layout, holding its loading include and
 * RecyclerView together with the root. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each child by ID, wraps the include in LoadingMyWorkBinding and builds
 * the binding, or throws a NullPointerException naming the first missing ID.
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

public final class FragmentMyZalvaDorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingMyWorkBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyZalvaDorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyZalvaDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyZalvaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is fragment_my_pic_book. It is inflated detached so that inflate returns its
    // own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_pic_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyZalvaDorBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    // id is updated before each lookup. So the exception reports loading_layout when that is
    // absent, and reports recyclerView only if the include was found.
    missingId: {
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The include is wrapped in LoadingMyWorkBinding, the same type FragmentMyPaintingBinding
      // uses for its loading_layout.
      LoadingMyWorkBinding binding_loadingLayout = LoadingMyWorkBinding.bind(loadingLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root other than a ConstraintLayout.
      return new FragmentMyZalvaDorBinding((ConstraintLayout) rootView, binding_loadingLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
