/*
 * Binds the bulb purchase dialog, rooted at a FrameLayout. It exposes the buy and refuse buttons,
 * the watch-video image, text lines, title and two container layouts. inflate builds
 * R.layout.dialog_buy_bulb and passes the root to bind. bind looks up eleven ids in order and
 * throws NullPointerException naming the first one absent. The constructor keeps eight of the
 * found views; bg, img_line and tv_today are required but not stored.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogBuyBulbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLTextView btnRefuse;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Despite its name, this holds a BLLinearLayout, found under id constraint_layout_today.
   */
  @NonNull
  public final BLLinearLayout constraintLayoutToday;

  @NonNull
  public final ImageView imageWatchVideo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final BLTextView tvBuy;

  /**
   * Filled from the constructor's textView parameter, which receives the view bind found under
   * tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Matching is by position: bind passes tvTitle as textView and tvToday as textView2. bg, imgLine
   * and textView2 are accepted but not stored.
   */
  public DialogBuyBulbBinding(@NonNull FrameLayout rootView, @NonNull BLConstraintLayout bg,
      @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull BLLinearLayout constraintLayoutToday, @NonNull ImageView imgLine,
      @NonNull ImageView imageWatchVideo, @NonNull BLTextView tvBuy, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull BLTextView btnRefuse, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnRefuse = btnRefuse;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.constraintLayoutToday = constraintLayoutToday;
    this.imageWatchVideo = imageWatchVideo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.tvBuy = tvBuy;
    // textView is the tv_title view supplied by bind, so tvTitle ends up referencing it.
    this.tvTitle = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyBulbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyBulbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches manually below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_buy_bulb, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyBulbBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id holding that view's id. Checks run from bg
    // down to tv_today, so a dialog missing both bg and btn_refuse reports bg.
    missingId: {
      id = R.id.bg;
      BLConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Ids are matched exactly as declared in R, so this camel-case id must match the layout just
      // as the snake-case ones around it do.
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.constraint_layout_today;
      BLLinearLayout constraintLayoutToday = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutToday == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.image_watch_video;
      ImageView imageWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageWatchVideo == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      BLTextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only when all eleven views exist. The root must be a FrameLayout for the cast, and
      // tvTitle and tvToday fill the textView and textView2 slots.
      return new DialogBuyBulbBinding((FrameLayout) rootView, bg, constraintLayoutRoot,
          constraintLayoutToday, imgLine, imageWatchVideo, tvBuy, textOne, textTwo, btnRefuse,
          tvTitle, tvToday);
    }
    // Turns the missing id into its resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
