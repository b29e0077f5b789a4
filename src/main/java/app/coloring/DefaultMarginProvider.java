/*
 * Shared zero-argument function that returns DimenUtils.getDimension for a fixed id, truncated to
 * an int; ImagePool uses it lazily for its margin.
 */
package app.coloring;

import app.ui.base.DimenUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultMarginProvider extends Lambda implements Function0 {
   public static final DefaultMarginProvider INSTANCE = new DefaultMarginProvider();

   public DefaultMarginProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return (int)DimenUtils.getDimension(2131165596);
   }
}
