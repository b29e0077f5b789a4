/*
 * One-argument callback that receives a View and requires it to be non-null. It passes the view's
 * measured width to d1.b_2.c together with the d1.b_2 instance given at construction.
 */
package app.view;

import android.view.View;

import je.l_2;

import app.kotlinjvm.h_2;
import app.kotlinjvm.j_2;

import yd.y_2;

public final class ViewWidthCallback extends j_2 implements l_2 {
   public final d1.b_2 this$0;

   public ViewWidthCallback(d1.b_2 dialog) {
      super(1);
      this.this$0 = dialog;
   }

   @Override
   public Object invoke(Object o) {
      View view = (View) o;
      h_2.e(view, "$this$waitForWidth");
      d1.b_2.c(this.this$0, null, view.getMeasuredWidth(), 1, null);
      return y_2.a;
   }
}
