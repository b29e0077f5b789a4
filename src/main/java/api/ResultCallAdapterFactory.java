/*
 * Retrofit call adapter that delivers every outcome of a Call<ApiResult<T>> through onResponse, so
 * callers never receive onFailure. get() accepts only Call types whose type argument is ApiResult,
 * takes the next adapter for the same type, and wraps it in ResultCallAdapter.
 * ResultCallAdapter.adapt then wraps each call in ResultCall. ResultCall turns transport failures
 * and non-2xx responses into successful responses holding NetworkError, and passes 2xx bodies
 * through, reporting BizError bodies to the listener first. Only asynchronous enqueue is
 * supported.
 */
package api;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import app.network2.ApiClient;

import okhttp3.Request;

import okio.Timeout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ResultCallAdapterFactory extends CallAdapter.Factory {
	/**
	 * Each method runs on the delegate's callback thread, before the caller's callback is invoked.
	 */
	public interface ErrorListener {
		void onNetworkError(Request request, int httpCode, Throwable t);

		void onBizError(Response<ApiResult<Object>> response, int bizCode, String bizMsg);
	}

	@Nullable
	public final ErrorListener listener = null;

	// The arguments are unused; get() takes the listener from ApiClient.
	public ResultCallAdapterFactory(@Nullable ErrorListener listener, int flags) {
	}

	/**
	 * Returning null tells Retrofit to try the other factories, so only Call<ApiResult<...>>
	 * return types are claimed.
	 */
	@Nullable
	public CallAdapter<?, ?> get(@NotNull Type returnType, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
		Intrinsics.checkNotNullParameter(returnType, "returnType");
		Intrinsics.checkNotNullParameter(annotations, "annotations");
		Intrinsics.checkNotNullParameter(retrofit, "retrofit");
		if (!Intrinsics.areEqual(getRawType(returnType), Call.class)) {
			return null;
		} else if (!(returnType instanceof ParameterizedType)) {
			// A raw Call with no type argument cannot be adapted and fails when the service method
			// is built.
			throw new IllegalStateException("Check failed.".toString());
		} else {
			// For Call<ApiResult<User>> the wrapper is ApiResult<User>.
			Type wrapper = getParameterUpperBound(0, (ParameterizedType)returnType);
			Intrinsics.checkNotNullExpressionValue(wrapper, "getParameterUpperBound(0, returnType)");
			if (!Intrinsics.areEqual(getRawType(wrapper), ApiResult.class)) {
				return null;
			} else {
				// nextCallAdapter skips this factory, so the built-in adapter for the same Call
				// type is found instead of this one again.
				CallAdapter<?, ?> adapt = retrofit.nextCallAdapter(this, returnType, annotations);
				Intrinsics.checkNotNullExpressionValue(adapt, "retrofit\n            .ne\u2026 returnType, annotations)");
				return new ResultCallAdapter(wrapper, retrofit, adapt, (ErrorListener)((ApiClient)this).errorListener.getValue());
			}
		}
	}

	/**
	 * Forwards request, timeout, cancellation and execution state to the delegate, and changes
	 * only how completion is reported.
	 */
	public static final class ResultCall implements Call<ApiResult<Object>> {
		@NotNull
		public final Call<ApiResult<Object>> delegate;
		@NotNull
		public final ParameterizedType wrapperType;
		@Nullable
		public final ErrorListener errorListener;

		public ResultCall(Call<ApiResult<Object>> delegate, ParameterizedType wrapperType, ErrorListener errorListener) {
			Intrinsics.checkNotNullParameter(delegate, "delegate");
			Intrinsics.checkNotNullParameter(wrapperType, "wrapperType");
			this.delegate = delegate;
			this.wrapperType = wrapperType;
			this.errorListener = errorListener;
		}

		@NotNull
		public Request request() {
			Request request = delegate.request();
			Intrinsics.checkNotNullExpressionValue(request, "delegate.request()");
			return request;
		}

		@NotNull
		public Timeout timeout() {
			Timeout timeout = delegate.timeout();
			Intrinsics.checkNotNullExpressionValue(timeout, "delegate.timeout()");
			return timeout;
		}

		public void enqueue(@NotNull Callback<ApiResult<Object>> callback) {
			Intrinsics.checkNotNullParameter(callback, "callback");
			delegate.enqueue(new Callback<ApiResult<Object>>() {
				@Override
				public void onFailure(@NotNull Call<ApiResult<Object>> call, @NotNull Throwable t) {
					Intrinsics.checkNotNullParameter(call, "call");
					Intrinsics.checkNotNullParameter(t, "t");
					// A canceled call ends silently, and the caller's callback is never invoked.
					if (isCanceled()) {
						return;
					}
					if (errorListener != null) {
						Request request = call.request();
						Intrinsics.checkNotNullExpressionValue(request, "call.request()");
						// -200 is the code reported when there is no HTTP response at all.
						errorListener.onNetworkError(request, -200, t);
					}
					// Wrapping the failure in a successful Response keeps all outcomes on the
					// caller's onResponse path.
					callback.onResponse(ResultCall.this, Response.success(new NetworkError(t)));
				}

				@Override
				public void onResponse(@NotNull Call<ApiResult<Object>> call, @NotNull Response<ApiResult<Object>> response) {
					Intrinsics.checkNotNullParameter(call, "call");
					Intrinsics.checkNotNullParameter(response, "response");
					if (response.isSuccessful()) {
						// The body may be null, for example on an empty 2xx response, and a null
						// result is then passed on unchanged.
						ApiResult<Object> result = response.body();
						if (result instanceof BizError && errorListener != null) {
							BizError error = (BizError)result;
							errorListener.onBizError(response, error.code, error.msg);
						}
						callback.onResponse(ResultCall.this, Response.success(result));
					} else {
						// For a 404 response, error.code() is 404, which is passed to the listener
						// as the HTTP code.
						HttpException error = new HttpException(response);
						if (errorListener != null) {
							Request request = call.request();
							Intrinsics.checkNotNullExpressionValue(request, "call.request()");
							errorListener.onNetworkError(request, error.code(), error);
						}
						callback.onResponse(ResultCall.this, Response.success(new NetworkError(error)));
					}
				}
			});
		}

		public boolean isExecuted() {
			return delegate.isExecuted();
		}

		@NotNull
		public Response<ApiResult<Object>> execute() {
			// Synchronous use is rejected; callers must use enqueue.
			throw new UnsupportedOperationException();
		}

		public void cancel() {
			delegate.cancel();
		}

		public boolean isCanceled() {
			return delegate.isCanceled();
		}

		@NotNull
		public Call<ApiResult<Object>> clone() {
			// Clones the delegate and keeps the same listener, so a consumed call can be retried
			// as a fresh one.
			return (Call)(new ResultCall(delegate.clone(), wrapperType, errorListener));
		}
	}

	public static final class ResultCallAdapter implements CallAdapter<Object, Call<?>> {
		@NotNull
		public final Type payloadType;
		@NotNull
		public final CallAdapter<?, ?> delegate;
		@Nullable
		public final ErrorListener errorListener;

		public ResultCallAdapter(Type payloadType, Retrofit retrofit, CallAdapter<?, ?> delegate, @Nullable ErrorListener errorListener) {
			this.payloadType = payloadType;
			this.delegate = delegate;
			this.errorListener = errorListener;
		}

		@NotNull
		public Type responseType() {
			// Reusing the delegate's response type makes the converter deserialize the full
			// ApiResult type, such as ApiResult<User>.
			Type type = delegate.responseType();
			Intrinsics.checkNotNullExpressionValue(type, "delegate.responseType()");
			return type;
		}

		@NotNull
		public Call<?> adapt(@NotNull Call<Object> call) {
			Intrinsics.checkNotNullParameter(call, "call");
			return (Call)(new ResultCall(
				(Call)call,
				(ParameterizedType)payloadType,
				errorListener
			));
		}
	}
}
