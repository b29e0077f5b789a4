/*
 * Binds the layout_age_edittext layout. bind requires one EditText child, then casts the root to
 * ConstraintLayout and builds a binding that exposes only that root. A missing EditText produces a
 * NullPointerException naming its resource.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;

public final class LayoutAgeEdittextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAgeEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ageEdittext, @NonNull ConstraintLayout ageEdittextContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for its layout params. It is attached by
    // addView only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_age_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeEdittextBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = 2131362038;
      EditText ageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ageEdittext == null) {
        break missingId;
      }

      // Here the cast comes after the lookup, so a missing EditText is reported before the root's
      // type is ever checked.
      ConstraintLayout ageEdittextContainer = (ConstraintLayout) rootView;

      return new LayoutAgeEdittextBinding(ageEdittextContainer, ageEdittext,
          ageEdittextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
