/*
 * Binds a layout with no children referenced by id. The binding only wraps its LinearLayout root,
 * which comes either from inflating R.layout.collection_tips_layout or from bind on an existing
 * view.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornefen.kids.coloring.R;

public final class CollectionTipsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CollectionTipsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionTipsLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would use rootView, so a null root is rejected
    // explicitly with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new CollectionTipsLayoutBinding((LinearLayout) rootView);
  }
}
