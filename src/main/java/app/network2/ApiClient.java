/*
 * Builds the result call adapter with a null error listener passed to its parent. It keeps a
 * RequestErrorHandler that the lazy initializer creates on first access of errorListener and that
 * is then reused.
 */
package app.network2;

import api.ResultCallAdapterFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClient extends ResultCallAdapterFactory {
   public final Lazy errorListener;

   public ApiClient() {
      super((ErrorListener)null, 1);
      this.errorListener = LazyKt.lazy((Function0)(ApiClient.ApiClientInitializer.INSTANCE));
   }

   public static final class ApiClientInitializer extends Lambda implements Function0 {
      public static final ApiClient.ApiClientInitializer INSTANCE = new ApiClient.ApiClientInitializer();

      public ApiClientInitializer() {
         super(0);
      }

      public final Object invoke() {
         return new RequestErrorHandler();
      }
   }
}
