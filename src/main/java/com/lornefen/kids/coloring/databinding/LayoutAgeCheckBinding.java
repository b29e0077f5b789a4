/*
 * Binds the layout_age_check layout, whose root is a BLConstraintLayout. bind casts the root first
 * and then requires two children, an ImageView and a TextView. It throws a NullPointerException
 * carrying the resource name of the first child it cannot find. The binding object itself exposes
 * only the root.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLConstraintLayout;

public final class LayoutAgeCheckBinding implements ViewBinding {
  /**
   * The only field. The children that bind checks are not reachable from the binding, only from
   * the root's view tree.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  public LayoutAgeCheckBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout ageCheckView, @NonNull ImageView ageCheckProgressRectangle,
      @NonNull TextView ageCheckProgressTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent whenever attachToParent is true, because parent.addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_age_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore throws
      // ClassCastException before any child is checked, and id is still unset at that moment.
      BLConstraintLayout ageCheckView = (BLConstraintLayout) rootView;

      id = 2131362116;
      ImageView ageCheckProgressRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ageCheckProgressRectangle == null) {
        break missingId;
      }

      id = 2131362531;
      TextView ageCheckProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageCheckProgressTextView == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as ageCheckView.
      return new LayoutAgeCheckBinding(ageCheckView, ageCheckView, ageCheckProgressRectangle,
          ageCheckProgressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
