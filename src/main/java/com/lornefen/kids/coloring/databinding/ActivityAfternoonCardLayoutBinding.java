/*
 * Gives typed access to a layout whose root is a LinearLayout, with no child views looked up;
 * inflate builds the view tree and bind checks and wraps the root.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lornefen.kids.coloring.R;

public final class ActivityAfternoonCardLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityAfternoonCardLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAfternoonCardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAfternoonCardLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so bind always gets the layout's own
    // root and not the parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_afternoon_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAfternoonCardLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAfternoonCardLayoutBinding((LinearLayout) rootView);
  }
}
