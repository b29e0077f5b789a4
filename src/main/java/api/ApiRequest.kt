/*
 * Builds one shared Retrofit instance on first use and runs service calls through a guard that
 * turns failures into ApiFailure. Reading retrofitLazy builds the Retrofit, which in turn builds
 * the OkHttpClient from clientLazy. Both lazies read the mutable settings below once, when they
 * are built, so baseUrl, callAdapterFactories, interceptors and the timeouts must be set before
 * the first call to service or read of retrofitLazy. Later changes have no effect. service checks
 * connectivity, creates a proxy for the given interface and runs the block on it.
 */
package api

import app.log.Logger
import app.json.JsonMapper
import app.network2.ApiClient
import com.blankj.utilcode.util.NetworkUtils
import com.lornefen.kids.coloring.common.http.HttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiRequest {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * Retrofit.
     */
    val retrofitLazy = lazy(RetrofitInitializer)

    private object RetrofitInitializer : () -> Retrofit {
        override fun invoke(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(ApiRequest.baseUrl)
                .apply {
                    for (factory in callAdapterFactories) {
                        addCallAdapterFactory(factory)
                    }
                }
                .addConverterFactory(MoshiConverterFactory.create(JsonMapper.moshi()))
                .client(clientLazy.value)
                .build()
        }
    }

    var debugEnabled = false
    var baseUrl = ""
    var callAdapterFactories = arrayListOf<CallAdapter.Factory>(ApiClient())
    var interceptors = arrayListOf<Interceptor>(HttpLoggingInterceptor(HttpLogPrinter(), 0))
    /**
     * connectTimeout and writeTimeout are counted in timeUnit, so 10 with SECONDS means ten
     * seconds.
     */
    var connectTimeout = 10L
    var writeTimeout = 10L
    var timeUnit = TimeUnit.SECONDS

    private val clientLazy = lazy(OkHttpClientInitializer)

    private object OkHttpClientInitializer : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, timeUnit)
                .writeTimeout(writeTimeout, timeUnit)
                .proxy(Proxy.NO_PROXY)
                .apply {
                    // Interceptors run in list order for every request made through this client.
                    for (interceptor in interceptors) {
                        addInterceptor(interceptor)
                    }
                }
            return clientBuilder.build()
        }
    }


    /**
     * The block runs with the created service as its receiver, and its result is returned
     * unchanged. Any Exception thrown by the block, or while building Retrofit, is logged and
     * becomes ApiFailure.
     */
    suspend fun <T, V> service(clazz: Class<T>, block: suspend T.() -> ApiResult<V>): ApiResult<V> {
        return try {
            // When offline, ApiFailure is returned before Retrofit or the client is built.
            if (!NetworkUtils.isConnected()) {
                return ApiFailure(RuntimeException("no network available"))
            }
            val retrofit = retrofitLazy.value
            if (retrofit == null) {
                Logger.log(-201, "unknown url", "", "retrofit is null", RuntimeException("retrofit is null"))
                return ApiFailure(exception = RuntimeException("retrofit is null"))
            }
            // A new proxy for clazz is created on every call, backed by the one shared Retrofit.
            val service = retrofit.create(clazz)

            service.block()
        } catch (e: Exception) {
            Logger.log(-201, "unknown url", "", "user network error", e)
            ApiFailure(exception = e)
        }
    }

}
