/*
 * Animator listener that, once an animation ends, hides every view in the given list and detaches
 * it from the given parent. The cancel, repeat and start callbacks do nothing beyond failing fast
 * on a null animator.
 */
package app.coloring;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ClearViewsAnimatorListener implements Animator.AnimatorListener {
   public final List<ImageView> views;
   public final ViewGroup parent;

   public ClearViewsAnimatorListener(List views, ViewGroup parent) {
      this.views = views;
      this.parent = parent;
   }

   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      Iterator<ImageView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ImageView view = iterator.next();
         // Alpha drops to zero before removal. The views stay in the list, and nothing here clears
         // it. Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
         // still removes the views.
         view.setAlpha(0.0F);
         this.parent.removeView(view);
      }

   }

   public void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }
}
