/*
 * Gives typed access to the fragment_pic_book layout, whose root is a FrameLayout. inflate creates
 * the layout detached and passes the root to bind. bind checks four children by ID, wraps the two
 * includes in their own binding types and builds the binding, or throws a NullPointerException
 * naming the first absent ID.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentZalvaDorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutLoadFailBinding loadFailLayout;

  /**
   * Wraps the include found under loading_home_layout, not loading_layout.
   */
  @NonNull
  public final LoadingHomeZalvadorBinding loadingLayout;

  /**
   * Set from the view with ID recyclerView2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentZalvaDorBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLoadFailBinding loadFailLayout,
      @NonNull LoadingHomeZalvadorBinding loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull View viewMine) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalvaDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalvaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than the parent. Setting
    // attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pic_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalvaDorBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    // The order is loadFail_layout, loading_home_layout, recyclerView2, then viewMine. id is set
    // before each lookup, so a break leaves it at the first one absent.
    missingId: {
      id = R.id.loadFail_layout;
      View loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }
      LayoutLoadFailBinding binding_loadFailLayout = LayoutLoadFailBinding.bind(loadFailLayout);

      id = R.id.loading_home_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingHomeZalvadorBinding binding_loadingLayout = LoadingHomeZalvadorBinding.bind(loadingLayout);

      id = R.id.recyclerView2;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // viewMine is required too. A layout without it throws here even if the other three were
      // found.
      id = R.id.viewMine;
      View viewMine = ViewBindings.findChildViewById(rootView, id);
      if (viewMine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentZalvaDorBinding((FrameLayout) rootView, binding_loadFailLayout,
          binding_loadingLayout, recyclerView, viewMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
