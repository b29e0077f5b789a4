package app.zalvador;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import app.kotlinjvm.h_2;

public final class ZalvaDorBindingHelper {
   public static a1.a_2 setVisibilityAndGetBinding(ConstraintLayout layout, String message, int visibility, ZalvaDorDetailActivity activity) {
      h_2.d(layout, message);
      layout.setVisibility(visibility);
      return activity.getBinding();
   }
}
