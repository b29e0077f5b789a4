/*
 * Reports request failures to Timber debug output and to the app Logger. Network errors are logged
 * with the caller's code and the URL path. Business errors, where HTTP worked but the API answered
 * with an error code, are logged with status 200, the API code as text, and its message.
 */
package app.network2;

import api.ResultCallAdapterFactory;
import api.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;

import timber.log.Timber;

import okhttp3.Request;

import retrofit2.Response;

public final class RequestErrorHandler implements ResultCallAdapterFactory.ErrorListener {
   public void onNetworkError(Request request, int code, Throwable error) {
      String message = "网络异常： " + request.url() + " throwable " + error.getMessage();
      Timber.d(message, new Object[0]);
      Logger logger = Logger.instance;
      // Only the error message is kept: the Throwable is wrapped in a new RuntimeException, so its
      // stack trace is not passed on.
      Logger.log(code, request.url().encodedPath(), "", "user network error", new RuntimeException(error.getMessage()));
   }

   public void onBizError(Response<ApiResult<Object>> response, int code, String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      String message = "网络正常  " + response.raw().request().url() + "，但接口请求失败: errcode:" + code + ",msg:" + msg;
      Timber.d(message, new Object[0]);
      Logger logger = Logger.instance;
      Logger.log(200, response.raw().request().url().encodedPath(), String.valueOf(code), msg, new RuntimeException(response.message()));
   }
}
