/*
 * Wraps the item_zalvador_list row layout, whose root is a LinearLayout. inflate creates the view
 * tree and passes it to bind, which resolves nine child views by id, one after another. bind stops
 * at the first child it cannot find and throws a NullPointerException naming that child. The root
 * is stored twice, as rootView and as contentLayout, so both fields refer to the same LinearLayout
 * object.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.widget.CircleProgress;
import com.lornefen.kids.coloring.widget.StateImageFilterView;
import com.noober.background.view.BLView;

/**
 * Holds the views of the item_zalvador_list layout. Once bind returns, every field is non-null.
 */
public final class ItemZalvadorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLView bgView;

  @NonNull
  public final StateImageFilterView stateImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleProgress progressView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  public ItemZalvadorListBinding(@NonNull LinearLayout rootView, @NonNull BLView bgView,
      @NonNull StateImageFilterView stateImage, @NonNull ImageView thumbnail,
      @NonNull ImageView badge, @NonNull LinearLayout contentLayout,
      @NonNull CircleProgress progressView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.stateImage = stateImage;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.contentLayout = contentLayout;
    this.progressView = progressView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalvadorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true. In that case it is
   * dereferenced, so passing null together with true fails with a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static ItemZalvadorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zalvador_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalvadorListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = 2131361916;
      BLView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = 2131362164;
      StateImageFilterView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = 2131362165;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362175;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Taken from the root itself, so no id is set for it and it can never be the view named in
      // the missing-view message. A root that is not a LinearLayout throws ClassCastException at
      // this point instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // progressView is typed as the app's CircleProgress, so the view under this id must be that
      // class or a subclass; otherwise the assignment's implicit cast throws ClassCastException.
      id = 2131362350;
      CircleProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131362607;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362610;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362569;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362613;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Their order decides which id is reported when
      // several views are missing: with both titleText and statusText absent, the message names
      // titleText.
      return new ItemZalvadorListBinding((LinearLayout) rootView, bgView, stateImage, thumbnail,
          badge, contentLayout, progressView, titleText, subtitleText, countText, statusText);
    }
    // Resolves the numeric id held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
