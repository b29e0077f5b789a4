package api

import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service for one data set's books, a page at a time: body {"pageToken":"","size":10}.
 */
interface ZalvaDorApi {
    @POST("/baby/page/zalvador/{dataSetCode}")
    suspend fun fetchZalvaDorList(@Path("dataSetCode") dataSetCode: String, @Body requestBody: RequestBody): ApiResult<ZalvaDorDataSet>
}
