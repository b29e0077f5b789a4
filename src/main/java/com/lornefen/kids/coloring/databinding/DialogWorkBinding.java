/*
 * Binds a dialog layout's view tree to typed references. inflate builds the tree and hands its
 * root to bind, which looks up each required child by id and throws with the missing id's resource
 * name if any is absent. Only a bind in which every lookup succeeds constructs the object, and
 * getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class DialogWorkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLView firstBlView;

  @NonNull
  public final BLView thirdBlView;

  @NonNull
  public final BLView secondBlView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageFilterView imageFilterView;

  public DialogWorkBinding(@NonNull ConstraintLayout rootView, @NonNull BLView firstBlView,
      @NonNull BLView secondBlView, @NonNull BLView thirdBlView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageView fourthImageView,
      @NonNull Space space, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstBlView = firstBlView;
    this.thirdBlView = thirdBlView;
    this.secondBlView = secondBlView;
    this.firstImageView = firstImageView;
    this.imageFilterView = imageFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Attaching is then done by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(2131558479, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block gives every lookup one shared exit: a break skips the return and falls
    // through to the throw, with id still holding the value that failed. For example, if the third
    // lookup finds nothing, id keeps the value assigned just before that lookup, and that id is
    // what gets reported.
    missingId: {
      id = 2131361912;
      // findChildViewById is generic, so its result is cast to the variable's declared type. A
      // child with this id but of another class raises ClassCastException here instead of breaking
      // out as missing.
      BLView firstBlView = ViewBindings.findChildViewById(rootView, id);
      if (firstBlView == null) {
        break missingId;
      }

      id = 2131361914;
      BLView secondBlView = ViewBindings.findChildViewById(rootView, id);
      if (secondBlView == null) {
        break missingId;
      }

      id = 2131361917;
      BLView thirdBlView = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlView == null) {
        break missingId;
      }

      id = 2131362118;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362119;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362120;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131362131;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = 2131362137;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = 2131362446;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131362539;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362550;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362579;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another class fails with
      // ClassCastException even when every child was found.
      return new DialogWorkBinding((ConstraintLayout) rootView, firstBlView, secondBlView,
          thirdBlView, firstImageView, secondImageView, thirdImageView, imageFilterView,
          fourthImageView, space, firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
