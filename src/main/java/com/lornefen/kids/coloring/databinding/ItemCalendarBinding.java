/*
 * Gives typed access to the item_calendar layout, a FrameLayout root holding a DayView. inflate
 * creates the layout detached and passes its root to bind. bind finds the DayView by ID and builds
 * the binding, or throws a NullPointerException naming the ID when it is absent.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.checkin.ui.DayView;

import androidx.viewbinding.ViewBindings;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DayView dayView;

  public ItemCalendarBinding(@NonNull FrameLayout rootView, @NonNull DayView dayView) {
    this.rootView = rootView;
    this.dayView = dayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.dayView;
      // The cast throws ClassCastException if the view with ID dayView is not a DayView.
      DayView dayView = (DayView) ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemCalendarBinding((FrameLayout) rootView, dayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
