/*
 * Binds the "me" fragment layout: a CoordinatorLayout root with an app bar, two header areas,
 * avatar and header images, a nickname and other texts, two buttons, two plain views and a
 * ViewPager2. inflate builds the tree and passes its root to bind, which checks thirteen required
 * children in order and throws with the resource name of the first missing id. Once all are found,
 * the constructor receives them along with the root, and getRoot returns that CoordinatorLayout.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lornefen.kids.coloring.module.home.widget.ExcludeFontPaddingTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The fields hold typed references to views found by bind. Lookups search the root's descendants,
 * so each view must sit inside the tree passed to bind.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BLConstraintLayout headerLayout;

  @NonNull
  public final BLImageView avatarImage;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as ExcludeFontPaddingTextView, so the view under this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView nicknameText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final BLTextView firstButton;

  @NonNull
  public final BLTextView secondButton;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BLConstraintLayout headerLayout,
      @NonNull BLConstraintLayout secondHeaderLayout, @NonNull BLImageView avatarImage,
      @NonNull ImageView imageView, @NonNull ExcludeFontPaddingTextView nicknameText,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull BLTextView firstButton, @NonNull BLTextView secondButton, @NonNull View firstView,
      @NonNull View secondView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.imageView = imageView;
    this.nicknameText = nicknameText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root and not the parent; bind
    // then casts it to CoordinatorLayout.
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361880;
      // Each result is cast to the variable's declared type, so a child of the wrong class fails
      // with ClassCastException instead of the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131361913;
      BLConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361915;
      BLConstraintLayout secondHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderLayout == null) {
        break missingId;
      }

      id = 2131362113;
      BLImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362142;
      ImageView fragmentMeHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMeHeaderImage == null) {
        break missingId;
      }

      id = 2131362540;
      ExcludeFontPaddingTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131362542;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362559;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362563;
      BLTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362564;
      BLTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362638;
      // These two are typed as plain View, so a view of any class with their ids passes; only
      // their presence is checked.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131362642;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = 2131362644;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, such as the two
      // BLConstraintLayouts, the two TextViews and the two BLTextViews. Reordering them here would
      // still compile and bind the wrong views.
      return new FragmentMeBinding((CoordinatorLayout) rootView, appBarLayout, headerLayout,
          secondHeaderLayout, avatarImage, fragmentMeHeaderImage, nicknameText, firstTextView,
          secondTextView, firstButton, secondButton, firstView, secondView, viewPager);
    }
    // Reached only by a break. id holds the value whose lookup returned null, and its resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
