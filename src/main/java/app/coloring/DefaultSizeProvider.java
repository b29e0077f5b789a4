/*
 * Shared zero-argument function that returns DimenUtils.getDimension for the same fixed id,
 * truncated to int, feeding ImagePool's lazy size.
 */
package app.coloring;

import app.ui.base.DimenUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSizeProvider extends Lambda implements Function0 {
   public static final DefaultSizeProvider INSTANCE = new DefaultSizeProvider();

   public DefaultSizeProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return (int)DimenUtils.getDimension(2131165596);
   }
}
