package service

import api.ApiResult
import com.lornefen.kids.coloring.module.zalvador.data.ResponseDiscoveryDetail
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorCollection
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the picture books: the tab's banners and data sets, and one book's detail
 * with its drawings.
 */
interface PicBookApi {
    /** Body "{}". */
    @POST("/baby/page/zalvador")
    suspend fun fetchCollection(@Body requestBody: RequestBody): ApiResult<ZalvaDorCollection>

    /** Body {"drawingGroupUid":"<book uid>"}. */
    @POST("/drawing/group/detail")
    suspend fun getZalvaDorDetail(@Body requestBody: RequestBody): ApiResult<ResponseDiscoveryDetail>
}
