/*
 * Animator listener that, when its animation ends, takes one ImageView out of its container and
 * returns it to the ImagePool; the other callbacks only null-check the animator.
 */
package app.coloring;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleAnimatorListener implements Animator.AnimatorListener {
   public final ViewGroup container;
   public final ImageView imageView;
   public final ImagePool pool;

   public RecycleAnimatorListener(ViewGroup container, ImageView imageView, ImagePool pool) {
      this.container = container;
      this.imageView = imageView;
      this.pool = pool;
   }

   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // The view is removed before pooling so a pooled view has no parent; adding a view that
      // still has one to another ViewGroup throws IllegalStateException. A cancel also lands here,
      // since Android calls onAnimationEnd after onAnimationCancel.
      this.container.removeView(this.imageView);
      this.pool.imageViews.add(this.imageView);
   }

   public void onAnimationRepeat(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }

   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
   }
}
