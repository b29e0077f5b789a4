/*
 * Holds typed references to the views of the settings screen, so callers don't look each one up by
 * id. There are two ways in: inflate builds R.layout.activity_setting and hands the root to bind,
 * or bind is called directly on a view that is already inflated. bind looks up every required
 * child in a fixed order and throws on the first one it cannot find. Only when all lookups succeed
 * does it call the constructor. The constructor keeps some of the found views as public final
 * fields. The rest (l1, l2, l3, iconMore, iconMoreOne, line, line4, line3) must still exist but
 * are not stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.module.setting.ui.widget.SwitchBtn;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final SwitchBtn switchFirst;

  @NonNull
  public final SwitchBtn switchSecond;

  /**
   * Wraps the view found under the title id. bind gets it by passing that view to
   * LayoutTitleBinding.bind instead of looking up its children here.
   */
  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Arguments are matched by position to the order bind passes them. Parameters with no matching
   * field are accepted and then dropped.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull BLView l1,
      @NonNull BLView l2, @NonNull BLView l3, @NonNull ImageView iconOne,
      @NonNull ImageView iconMore, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull ImageView iconSix,
      @NonNull ImageView iconSeven, @NonNull ImageView iconMoreOne, @NonNull ImageView iconEight,
      @NonNull View line, @NonNull View line4, @NonNull View line3,
      @NonNull NestedScrollView scrollView, @NonNull View space, @NonNull SwitchBtn switchFirst,
      @NonNull SwitchBtn switchSecond, @NonNull LayoutTitleBinding titleBinding,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.iconEight = iconEight;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconSeven = iconSeven;
    this.iconSix = iconSix;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.scrollView = scrollView;
    this.space = space;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.titleBinding = titleBinding;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens separately below, which lets bind work on the same root either way.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was
    // missing, so the code after the block can name it. Lookups run top to bottom and the first
    // absent view is the one reported. For example, if both icon_two and text_five are missing,
    // the message names icon_two.
    missingId: {
      id = R.id.l1;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      BLView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      BLView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      BLView l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.icon_more_one;
      ImageView iconMoreOne = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreOne == null) {
        break missingId;
      }

      id = R.id.icon_eight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // This id and the title id below are read from the banner library's R class instead of the
      // app's. The lookup succeeds only if that constant equals the id used in activity_setting.
      id = com.youth.banner.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switch_first;
      SwitchBtn switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switch_second;
      SwitchBtn switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created as soon as the title view is found. It is built even if a
      // later text lookup fails and the method throws.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(title);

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

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Several parameters share a type, so swapping
      // two arguments would still compile. The order here must match the constructor.
      return new ActivitySettingBinding((ConstraintLayout) rootView, l1, l2, l3, iconOne, iconMore,
          iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconMoreOne, iconEight, line,
          line4, line3, scrollView, space, switchFirst, switchSecond, titleBinding, textOne,
          textTwo, textThree, textFour, textFive);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if rootView's resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only space is missing, the message ends in id/space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
