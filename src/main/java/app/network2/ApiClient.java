package app.network2;

import api.ApiBase;

import functions.Function0;

import kotlinjvm.FunctionBase;

import lazy.Lazy;
import lazy.LazyFactory;

public final class ApiClient extends ApiBase {
   public final Lazy lazyService;

   public ApiClient() {
      super((ErrorListener)null, 1);
      this.lazyService = LazyFactory.create((Function0)(ApiClient.ApiClientInitializer.INSTANCE));
   }

   /**
    * A single stateless instance. Every invoke() builds a new RequestErrorHandler, so each
    * ApiClient's lazy gets its own handler.
    */
   public static final class ApiClientInitializer extends FunctionBase implements Function0 {
      public static final ApiClient.ApiClientInitializer INSTANCE = new ApiClient.ApiClientInitializer();

      public ApiClientInitializer() {
         super(0);
      }

      public final Object invoke() {
         return new RequestErrorHandler();
      }
   }
}
