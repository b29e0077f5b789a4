/*
 * Binds the item_zalvador_banner layout, a ConstraintLayout root with one StateImageFilterView
 * child. Both inflate overloads end in bind, so every route to a binding runs the same single
 * lookup and root cast.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.widget.StateImageFilterView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_zalvador_banner. bind fails unless the banner_cover child exists.
 */
public final class ItemZalvadorBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemZalvadorBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateImageFilterView cover) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalvadorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalvadorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached in the next step, so bind
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.item_zalvador_banner, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalvadorBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.banner_cover;
      // The view found under this id must also be a StateImageFilterView. A different view type
      // throws ClassCastException rather than the missing-view exception.
      StateImageFilterView cover = (StateImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the child lookup has
      // succeeded.
      return new ItemZalvadorBannerBinding((ConstraintLayout) rootView, cover);
    }
    // Only one lookup can break out, so the message always names the banner_cover id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
