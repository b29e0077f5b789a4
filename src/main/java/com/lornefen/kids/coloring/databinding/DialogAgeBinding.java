/*
 * Binds the age dialog layout. Four AgeEditText inputs, a close image and a RecyclerView are
 * exposed as fields on a ConstraintLayout root. inflate builds R.layout.dialog_age and passes the
 * root to bind. bind checks twelve ids in order and throws NullPointerException naming the first
 * one absent. The Flow helper, girl image, Space and three text views must be present too, but the
 * constructor drops them.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.widget.AgeEditText;

import androidx.viewbinding.ViewBindings;

public final class DialogAgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgeEditText age1;

  @NonNull
  public final AgeEditText age2;

  @NonNull
  public final AgeEditText age3;

  @NonNull
  public final AgeEditText age4;

  /**
   * Holds the view found under id im_close, which bind passes in the closeImage position.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameter names differ from bind's locals (closeImage for imClose, girlImage for imGirl).
   * Matching is purely by position, so the order is what counts.
   */
  public DialogAgeBinding(@NonNull ConstraintLayout rootView, @NonNull AgeEditText age1,
      @NonNull AgeEditText age2, @NonNull AgeEditText age3, @NonNull AgeEditText age4,
      @NonNull Flow flowAge, @NonNull ImageView closeImage, @NonNull ImageView girlImage,
      @NonNull RecyclerView rv, @NonNull Space space, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.age1 = age1;
    this.age2 = age2;
    this.age3 = age3;
    this.age4 = age4;
    this.closeImage = closeImage;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_age, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw with id still naming the missing
    // view. For example, a layout lacking only rv fails at the eighth check with rv's name.
    missingId: {
      id = R.id.age1;
      AgeEditText age1 = ViewBindings.findChildViewById(rootView, id);
      if (age1 == null) {
        break missingId;
      }

      id = R.id.age2;
      AgeEditText age2 = ViewBindings.findChildViewById(rootView, id);
      if (age2 == null) {
        break missingId;
      }

      id = R.id.age3;
      AgeEditText age3 = ViewBindings.findChildViewById(rootView, id);
      if (age3 == null) {
        break missingId;
      }

      id = R.id.age4;
      AgeEditText age4 = ViewBindings.findChildViewById(rootView, id);
      if (age4 == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper. It is looked up like any other child and is required,
      // even though no field keeps it.
      id = R.id.flow_age;
      Flow flowAge = ViewBindings.findChildViewById(rootView, id);
      if (flowAge == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.im_girl;
      ImageView imGirl = ViewBindings.findChildViewById(rootView, id);
      if (imGirl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // All twelve views were found. The root must be a ConstraintLayout for this cast to succeed.
      return new DialogAgeBinding((ConstraintLayout) rootView, age1, age2, age3, age4, flowAge,
          imClose, imGirl, rv, space, textView, textView2, textView3);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
