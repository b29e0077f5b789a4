/*
 * Helper for chained view updates. It fails with the given message if layout is null, sets
 * layout's visibility, and returns the activity's binding so the caller can reach the next view in
 * the same expression.
 */
package app.zalvador;

import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorBindingHelper {
   public static ViewBinding setVisibilityAndGetBinding(ConstraintLayout layout, String message, int visibility, ZalvaDorDetailActivity activity) {
      Intrinsics.checkNotNullExpressionValue(layout, message);
      layout.setVisibility(visibility);
      return activity.getBinding();
   }
}
