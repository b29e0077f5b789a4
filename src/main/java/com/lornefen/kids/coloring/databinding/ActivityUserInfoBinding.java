/*
 * Binds the user info layout, whose root is a ScrollView. It exposes typed fields for the age
 * choices, name input, avatar and the two sex choices. inflate builds R.layout.activity_user_info
 * and passes the root to bind. bind looks up fourteen children by id, stops at the first one it
 * cannot find and throws with its resource name; otherwise it calls the constructor. The
 * constructor stores nine of those views. tvTitle, tvAge2, tvAge3, tvAge4 and line are required by
 * bind but not kept.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.home.widget.AgeCheckView;
import com.lornefen.kids.coloring.module.home.widget.SexCheckView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The four age fields each hold the view found under the matching id: age_01, age_04, age_03 and
   * age_07, looked up in that order.
   */
  @NonNull
  public final AgeCheckView age01;

  @NonNull
  public final AgeCheckView age04;

  @NonNull
  public final AgeCheckView age03;

  @NonNull
  public final AgeCheckView age07;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SexCheckView sexCheckMan;

  @NonNull
  public final SexCheckView sexCheckWoMan;

  @NonNull
  public final TextView tvAge1;

  /**
   * Parameter order follows bind's lookup order. tvTitle sits between sexCheckWoMan and tvAge1, so
   * positional arguments must keep it there even though it is never stored.
   */
  public ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull AgeCheckView age01,
      @NonNull AgeCheckView age04, @NonNull AgeCheckView age03, @NonNull AgeCheckView age07,
      @NonNull EditText etName, @NonNull ImageView ivAvatar, @NonNull SexCheckView sexCheckMan,
      @NonNull SexCheckView sexCheckWoMan, @NonNull TextView tvTitle, @NonNull TextView tvAge1,
      @NonNull TextView tvAge2, @NonNull TextView tvAge3, @NonNull TextView tvAge4,
      @NonNull View line) {
    this.rootView = rootView;
    this.age01 = age01;
    this.age04 = age04;
    this.age03 = age03;
    this.age07 = age07;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.sexCheckMan = sexCheckMan;
    this.sexCheckWoMan = sexCheckWoMan;
    this.tvAge1 = tvAge1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves the block with id set to the missing view's id. Earlier ids win, so
    // a missing age_01 is reported before a missing et_name.
    missingId: {
      id = R.id.age_01;
      AgeCheckView age01 = ViewBindings.findChildViewById(rootView, id);
      if (age01 == null) {
        break missingId;
      }

      id = R.id.age_04;
      AgeCheckView age04 = ViewBindings.findChildViewById(rootView, id);
      if (age04 == null) {
        break missingId;
      }

      id = R.id.age_03;
      AgeCheckView age03 = ViewBindings.findChildViewById(rootView, id);
      if (age03 == null) {
        break missingId;
      }

      id = R.id.age_07;
      AgeCheckView age07 = ViewBindings.findChildViewById(rootView, id);
      if (age07 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sex_check_man;
      SexCheckView sexCheckMan = ViewBindings.findChildViewById(rootView, id);
      if (sexCheckMan == null) {
        break missingId;
      }

      id = R.id.sex_check_wo_man;
      SexCheckView sexCheckWoMan = ViewBindings.findChildViewById(rootView, id);
      if (sexCheckWoMan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_age1;
      TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tv_age2;
      TextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tv_age3;
      TextView tvAge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge3 == null) {
        break missingId;
      }

      id = R.id.tv_age4;
      TextView tvAge4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge4 == null) {
        break missingId;
      }

      // The id here is view2, but the local and the constructor parameter are named line. No field
      // keeps it, so it only has to be present.
      id = R.id.view2;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or ClassCastException is thrown.
      return new ActivityUserInfoBinding((ScrollView) rootView, age01, age04, age03, age07, etName,
          ivAvatar, sexCheckMan, sexCheckWoMan, tvTitle, tvAge1, tvAge2, tvAge3, tvAge4, line);
    }
    // Converts the missing numeric id to its resource name so the exception message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
