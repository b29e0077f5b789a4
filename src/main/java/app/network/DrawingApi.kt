/*
 * Retrofit service that POSTs a caller-built request body to the drawing detail endpoint and
 * returns an ApiResult wrapping a ColoringEntity.
 */
package app.network

import api.ApiResult

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface DrawingApi {
    @POST("/drawing/detail")
    suspend fun fetchDrawingDetail(@Body requestBody: RequestBody): ApiResult<ColoringEntity>
}
