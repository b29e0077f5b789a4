/*
 * Turns a FeedBackInfo into multipart parts, posts them through the shared Retrofit instance, and
 * returns the parsed reply.
 */
package feedback2

import api.ApiRequest
import com.lornefen.kids.coloring.module.setting.data.FeedBackInfo
import com.lornefen.kids.coloring.module.setting.data.FeedBackResponse
import com.lornefen.kids.coloring.module.setting.data.FeedbackApi
import com.lornefen.kids.coloring.module.setting.data.FeedbackDeviceInfo
import app.json.JsonMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Posts feedback to the backend (FeedbackApi): every FeedBackInfo field as a form part, deviceInfo
 * as JSON, each image as a "file" part.
 */
class FeedbackRepository {

    suspend fun commit(info: FeedBackInfo): FeedBackResponse {
        // linkedMapOf keeps insertion order, so the text parts go out in this order. deviceInfo is
        // turned into one JSON string by the app's Moshi instance and travels as a single text
        // part.
        val fields = linkedMapOf(
            "clientKey" to info.clientKey, "feedbackType" to info.feedbackType,
            "feedbackContent" to info.feedbackContent, "clientLocale" to info.clientLocale, "uid" to info.uid,
            "contactType" to info.contactType, "contact" to info.contact, "sign" to info.sign,
            "versionName" to info.versionName, "versionCode" to info.versionCode,
            "deviceInfo" to JsonMapper.moshi().adapter(FeedbackDeviceInfo::class.java).toJson(info.deviceInfo)
        )
        // The text parts come first, then one "file" part per image, named after the file and
        // labelled image/jpeg. An empty image array adds no file parts.
        val parts = fields.map { (name, value) -> MultipartBody.Part.createFormData(name, value) } +
            info.file.map { MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/jpeg".toMediaType())) }
        // The FeedbackApi service is created on every call, from the Retrofit instance that
        // retrofitLazy builds on first access.
        return ApiRequest.retrofitLazy.value.create(FeedbackApi::class.java).commitFeedback(parts)
    }
}
