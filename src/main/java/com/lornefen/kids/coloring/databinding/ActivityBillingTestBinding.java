/*
 * Gives typed access to a layout with a ConstraintLayout root and eight BLTextView children,
 * exposed as text1 through text8. inflate creates the view tree, optionally attaches it, and
 * delegates to bind. bind finds each child by id in a fixed order and builds the binding only when
 * all eight are present; otherwise it throws a NullPointerException naming the first id that
 * failed.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBillingTestBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BLTextView text1;

  public final BLTextView text2;

  public final BLTextView text3;

  public final BLTextView text4;

  public final BLTextView text5;

  public final BLTextView text6;

  public final BLTextView text7;

  public final BLTextView text8;

  public ActivityBillingTestBinding(ConstraintLayout rootView, BLTextView text1,
      BLTextView text2, BLTextView text3, BLTextView text4,
      BLTextView text5, BLTextView text6, BLTextView text7,
      BLTextView text8) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent-supplied layout params and is
   * left unattached.
   */
  public static ActivityBillingTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBillingTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by addView instead, and a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_billing_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBillingTestBinding bind(View rootView) {
    // Holds the id of the most recent lookup so that, after a break, the error path knows which
    // view was missing.
    int id;
    // Each break leaves this labeled block with id still set to the failing lookup and skips the
    // return; e.g. if text1 and text2 exist but text3 does not, the message names the resource
    // behind R.id.text3.
    missingId: {
      id = R.id.text1;
      BLTextView text1 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      BLTextView text2 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      BLTextView text3 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      BLTextView text4 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      BLTextView text5 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      BLTextView text6 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      BLTextView text7 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      BLTextView text8 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      return new ActivityBillingTestBinding((ConstraintLayout) rootView, text1, text2, text3, text4,
          text5, text6, text7, text8);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
