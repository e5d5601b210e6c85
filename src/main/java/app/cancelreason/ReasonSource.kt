package app.cancelreason

import app.result.Result
import cancellation.CancellationReason

/** Where the cancellation reason lists get the reasons the passenger can choose from. */
interface ReasonSource {
    suspend fun getReasons(): Result<List<CancellationReason>>
}
