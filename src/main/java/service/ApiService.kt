package service

import api.ApiResult
import com.lornefen.kids.coloring.module.home.data.DailyPaintingWallResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the daily painting wall, newest day first: body {"pageToken":"","size":10}.
 */
interface ApiService {
    @POST("/painting/wall")
    suspend fun getPaintingWalls(@Body requestBody: RequestBody): ApiResult<DailyPaintingWallResponse>
}
