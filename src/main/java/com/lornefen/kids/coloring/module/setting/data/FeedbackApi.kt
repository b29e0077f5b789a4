package com.lornefen.kids.coloring.module.setting.data

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit service the feedback is posted to: the FeedBackInfo fields as form parts (deviceInfo as
 * JSON) and each image as a "file" part. The reply is FeedBackResponse, code "0" for success.
 */
interface FeedbackApi {
    @Multipart
    @POST("/feedback/commit")
    suspend fun commitFeedback(@Part parts: List<MultipartBody.Part>): FeedBackResponse
}
