package app.support

import app.cancelreason.ReasonSource
import app.result.Result
import app.result.SuccessResult
import cancellation.CancellationReason
import cancellation.CancellationReasonType

/**
 * The reasons the ride's cancellation sheet offers: each reason type once, with no comment; the
 * passenger's own words come with OTHER on the custom reason screen.
 */
class RideSupportConfig : ReasonSource {
    override suspend fun getReasons(): Result<List<CancellationReason>> =
        SuccessResult(CancellationReasonType.values().map { CancellationReason(it, null) })
}
