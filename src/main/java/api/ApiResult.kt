package api

import com.lornefen.kids.coloring.common.http.ResponsePageInfo

/**
 * Abstract rather than sealed, so the Java BizError can be one of its kinds.
 */
abstract class ApiResult<out T>

/** code 0 or 200: the payload with the envelope's page info, clock, code, msg and metadata. */
class OkResult<out T>(
    val data: T?,
    val pageInfo: ResponsePageInfo,
    val timestamp: Long,
    val code: Int?,
    val msg: String?,
    val metadata: Map<*, *>?
) : ApiResult<T>()

/** The call failed in transport or came back with a non-2xx status. */
class NetworkError<out T>(val throwable: Throwable) : ApiResult<T>()

/** No network, or an exception while creating or running the service. */
class ApiFailure(val exception: Exception) : ApiResult<Nothing>()

/** The payload of an OkResult, else null. */
fun <T> ApiResult<T>.dataOrNull(): T? = (this as? OkResult<T>)?.data
