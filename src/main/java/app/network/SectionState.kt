package app.network

import app.async.ApiResult
import app.request.StatRequest

/** Where the stats manager uploads a batch of stats: the answer, or why it failed. */
fun interface SectionState {
    fun send(request: StatRequest): ApiResult<Unit>
}
