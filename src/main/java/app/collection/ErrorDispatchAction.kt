package app.collection

import app.repository.MessageListCallback

class ErrorDispatchAction(
    val owner: MessageListCallback,
    val message: String,
    val code: Int
) : Function1<ResultCallback, Unit> {
    /**
     * The callback argument is unused; errors go to the owner's cache and API results.
     */
    override fun invoke(it: ResultCallback) {
        val error = ApiException(message, code)
        owner.onCacheResult(null, error)
        owner.onApiResult(null, ApiException(message, code))
    }
}
