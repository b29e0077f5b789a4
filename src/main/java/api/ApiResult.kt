package api

/**
 * Sealed, so a when over its subtypes can be exhaustive.
 */
sealed class ApiResult<out T>
