/*
 * Gives typed access to a layout whose ConstraintLayout root holds BLConstraintLayout, BLView and
 * ImageView children, five RewardView items, thirteen date TextViews, a nested title layout and a
 * ViewPager2. inflate builds the tree, optionally attaches it, and hands it to bind. bind looks up
 * 34 children by id in a fixed order, wraps the title view in its own binding, and passes every
 * found view to the constructor. If any lookup returns null, no binding is built and a
 * NullPointerException names the first id that failed.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lornefen.kids.coloring.module.checkin.ui.RewardView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDalyRewardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BLConstraintLayout checkIn6;

  public final BLView cirView1;

  public final BLView cirView2;

  public final BLView cirView3;

  public final BLView cirView4;

  public final BLView cirView5;

  public final ImageView ivToday1;

  public final ImageView ivToday2;

  public final BLView line1;

  public final BLView line2;

  public final RewardView reward1;

  public final RewardView reward2;

  public final RewardView reward3;

  public final RewardView reward4;

  public final RewardView reward5;

  /**
   * Holds a LayoutTitleBinding rather than the raw view, so callers reach the title's contents
   * through that nested binding.
   */
  public final LayoutTitleBinding title;

  public final TextView tvDate1;

  public final TextView tvDate2;

  public final TextView tvDate4;

  public final ViewPager2 vp;

  /**
   * Arguments follow the order in which bind looks the views up, starting after the root; many
   * neighbours share a type, so swapping two of them still compiles but binds the wrong widget.
   */
  public ActivityDalyRewardBinding(ConstraintLayout rootView,
      BLConstraintLayout checkIn1, BLConstraintLayout checkIn6,
      BLView cirMain, BLView cirView1, BLView cirView2,
      BLView cirView3, BLView cirView4, BLView cirView5, ImageView ivToday1,
      ImageView ivToday2, BLImageView ivToday3, BLView line1,
      BLView line2, RewardView reward1, RewardView reward2,
      RewardView reward3, RewardView reward4, RewardView reward5,
      LayoutTitleBinding title, TextView tvDate1, TextView tvDate2,
      TextView tvDate3, TextView tvDate4, TextView tvDate5,
      TextView tvDate6, TextView tvDate7, TextView tvDate8,
      TextView tvDate9, TextView tvDate10, TextView tvDate11,
      TextView tvDate12, TextView tvDate13, BLView vpBg,
      ViewPager2 vp) {
    this.rootView = rootView;
    this.checkIn6 = checkIn6;
    this.cirView1 = cirView1;
    this.cirView2 = cirView2;
    this.cirView3 = cirView3;
    this.cirView4 = cirView4;
    this.cirView5 = cirView5;
    this.ivToday1 = ivToday1;
    this.ivToday2 = ivToday2;
    this.line1 = line1;
    this.line2 = line2;
    this.reward1 = reward1;
    this.reward2 = reward2;
    this.reward3 = reward3;
    this.reward4 = reward4;
    this.reward5 = reward5;
    this.title = title;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate4 = tvDate4;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root has no parent-supplied layout params
   * until the caller adds it somewhere.
   */
  public static ActivityDalyRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDalyRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated, with attachment left false;
    // attaching is done by addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_daly_reward, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDalyRewardBinding bind(View rootView) {
    // Set before each lookup so that, once the block is left by a break, it still names the view
    // that was not found.
    int id;
    // Every break jumps past the return to the error path below; e.g. if all lookups succeed
    // through line1 but line2 returns null, id still holds the value assigned just before line2's
    // lookup, and that is the id reported.
    missingId: {
      // Ids here are int literals; each one is both the lookup key and, on failure, the argument
      // to getResourceName, so the message shows whatever resource name that int resolves to.
      id = 2131361908;
      // Each cast assumes the layout declares that widget type under the id; a view of another
      // type throws ClassCastException here instead of taking the missing-view path.
      BLConstraintLayout checkIn1 = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkIn1 == null) {
        break missingId;
      }

      id = 2131361910;
      BLConstraintLayout checkIn6 = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkIn6 == null) {
        break missingId;
      }

      id = 2131361942;
      BLView cirMain = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (cirMain == null) {
        break missingId;
      }

      id = 2131361943;
      BLView cirView1 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (cirView1 == null) {
        break missingId;
      }

      id = 2131361944;
      BLView cirView2 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (cirView2 == null) {
        break missingId;
      }

      id = 2131361945;
      BLView cirView3 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (cirView3 == null) {
        break missingId;
      }

      id = 2131361946;
      BLView cirView4 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (cirView4 == null) {
        break missingId;
      }

      id = 2131361947;
      BLView cirView5 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (cirView5 == null) {
        break missingId;
      }

      id = 2131362130;
      ImageView ivToday1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToday1 == null) {
        break missingId;
      }

      id = 2131362132;
      ImageView ivToday2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToday2 == null) {
        break missingId;
      }

      id = 2131362145;
      BLImageView ivToday3 = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToday3 == null) {
        break missingId;
      }

      id = 2131362343;
      BLView line1 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131362344;
      BLView line2 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131362372;
      RewardView reward1 = (RewardView) ViewBindings.findChildViewById(rootView, id);
      if (reward1 == null) {
        break missingId;
      }

      id = 2131362373;
      RewardView reward2 = (RewardView) ViewBindings.findChildViewById(rootView, id);
      if (reward2 == null) {
        break missingId;
      }

      id = 2131362374;
      RewardView reward3 = (RewardView) ViewBindings.findChildViewById(rootView, id);
      if (reward3 == null) {
        break missingId;
      }

      id = 2131362375;
      RewardView reward4 = (RewardView) ViewBindings.findChildViewById(rootView, id);
      if (reward4 == null) {
        break missingId;
      }

      id = 2131362376;
      RewardView reward5 = (RewardView) ViewBindings.findChildViewById(rootView, id);
      if (reward5 == null) {
        break missingId;
      }

      // The title id comes from the banner library's R class
      id = com.youth.banner.R.id.title;
      // Fetched as a plain View because it is not kept itself but is wrapped in LayoutTitleBinding
      // in the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title view is found, before the remaining
      // lookups, so it is created even when a later lookup fails and the whole bind throws.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = 2131362534;
      TextView tvDate1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = 2131362540;
      TextView tvDate2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = 2131362541;
      TextView tvDate3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = 2131362542;
      TextView tvDate4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = 2131362543;
      TextView tvDate5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = 2131362544;
      TextView tvDate6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = 2131362545;
      TextView tvDate7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate7 == null) {
        break missingId;
      }

      id = 2131362546;
      TextView tvDate8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate8 == null) {
        break missingId;
      }

      id = 2131362547;
      TextView tvDate9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate9 == null) {
        break missingId;
      }

      id = 2131362548;
      TextView tvDate10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate10 == null) {
        break missingId;
      }

      id = 2131362549;
      TextView tvDate11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate11 == null) {
        break missingId;
      }

      id = 2131362551;
      TextView tvDate12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate12 == null) {
        break missingId;
      }

      id = 2131362568;
      TextView tvDate13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate13 == null) {
        break missingId;
      }

      id = 2131362639;
      BLView vpBg = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vpBg == null) {
        break missingId;
      }

      id = 2131362644;
      // ViewPager2 is the last required child; construction goes ahead only once it is found.
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, so a root of
      // another type throws ClassCastException here and not earlier.
      return new ActivityDalyRewardBinding((ConstraintLayout) rootView, checkIn1, checkIn6, cirMain,
          cirView1, cirView2, cirView3, cirView4, cirView5, ivToday1, ivToday2, ivToday3, line1,
          line2, reward1, reward2, reward3, reward4, reward5, binding_title, tvDate1, tvDate2,
          tvDate3, tvDate4, tvDate5, tvDate6, tvDate7, tvDate8, tvDate9, tvDate10, tvDate11,
          tvDate12, tvDate13, vpBg, vp);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
