package net.zalvilix

import app.async.ApiResult

/**
 * Callback invoked with the [ApiResult] of a request.
 */
fun interface ResponseCallback<T> {
    /**
     * This method is invoked when an [ApiResult] is arrived.
     */
    fun onResponse(result: ApiResult<T>)
}
