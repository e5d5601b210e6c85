/*
 * Builds a LoggedRequest from a target request, its execution context and the throwables gathered
 * so far.
 */
package app.request

import app.network.RequestInfo

interface RequestLogger {
    fun create(
        target: RequestInfo,
        context: RequestExecutionContext,
        cause: List<Throwable>,
    ): LoggedRequest
}
