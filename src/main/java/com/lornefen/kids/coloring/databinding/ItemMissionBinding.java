/*
 * Gives typed, non-null handles to the nine named children of the item_mission layout and to its
 * FrameLayout root. Callers either use an inflate overload, which inflates the layout and passes
 * the new root to bind, or pass an already inflated view straight to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, so a binding returned by
 * bind has every field filled. All fields are final, so one binding describes one view tree for
 * its whole life.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.home.widget.ExcludeFontPaddingTextView;
import com.lornefen.kids.coloring.widget.CircleProgress;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemMissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLConstraintLayout bg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLImageView ivIconBg;

  @NonNull
  public final CircleProgress progress;

  /**
   * Found by the root id below the top view. It is a different object from rootView, which getRoot
   * returns and which is the outer FrameLayout.
   */
  @NonNull
  public final BLConstraintLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final ExcludeFontPaddingTextView tvProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views exactly as given and checks nothing. The non-null guarantee comes from bind,
   * which calls this constructor only after every lookup has succeeded.
   */
  public ItemMissionBinding(@NonNull FrameLayout rootView, @NonNull BLConstraintLayout bg,
      @NonNull ImageView ivIcon, @NonNull BLImageView ivIconBg, @NonNull CircleProgress progress,
      @NonNull BLConstraintLayout root, @NonNull TextView tvDesc, @NonNull TextView tvMissionName,
      @NonNull ExcludeFontPaddingTextView tvProgress, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.progress = progress;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvMissionName = tvMissionName;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is left to the next step, so bind always receives the layout's own root; inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_mission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.bg;
      BLConstraintLayout bg = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      BLImageView ivIconBg = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = (CircleProgress) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root;
      BLConstraintLayout root = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      ExcludeFontPaddingTextView tvProgress =
          (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Any other type throws ClassCastException here, even though
      // all nine child lookups have already succeeded.
      return new ItemMissionBinding((FrameLayout) rootView, bg, ivIcon, ivIconBg, progress, root,
          tvDesc, tvMissionName, tvProgress, tvTip);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // tv_progress is absent, the message names that id's resource name, and the later tv_tip
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
