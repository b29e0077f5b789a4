/*
 * Retrofit interface that posts a raw request body to the one-time purchase check endpoint and
 * returns an ApiResult of ResponseVerifyInApp.
 */
package app.billing.api

import api.ApiResult
import com.lornefen.kids.coloring.module.billing.http.ResponseVerifyInApp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IapVerifyApi {
    @POST("/iap/android/oneTimeBuyCheck")
    suspend fun verifyInApp(@Body content: RequestBody): ApiResult<ResponseVerifyInApp>

}
