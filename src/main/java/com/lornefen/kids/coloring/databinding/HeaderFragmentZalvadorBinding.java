/*
 * Wraps the header_fragment_zalvador layout for typed access to its root. inflate creates the
 * layout detached and hands its root to bind. bind requires a Banner child with ID banner before
 * building the binding, and without it throws a NullPointerException naming that ID.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

/**
 * Binds header_fragment_zalvador. getRoot returns its ConstraintLayout root.
 */
public final class HeaderFragmentZalvadorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HeaderFragmentZalvadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFragmentZalvadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFragmentZalvadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_fragment_zalvador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFragmentZalvadorBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      // The cast throws ClassCastException if the view with ID banner is not a Banner.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new HeaderFragmentZalvadorBinding((ConstraintLayout) rootView, banner);
    }
    // Reached only when the banner lookup returns null. getResourceName gives the full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
