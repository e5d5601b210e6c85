/*
 * Builds an ApiException from the stored message and code and reports it to the owner callback,
 * first through onListResult, then through onResult with a second instance.
 */
package app.collection

import chat.listener.CollectionCallback as MessageListCallback
import chat.listener.CollectionCallback as ResultCallback
import exception.ApiException

class ErrorDispatchAction(
    val owner: MessageListCallback,
    val message: String,
    val code: Int
) : Function1<ResultCallback, Unit> {
    override fun invoke(it: ResultCallback) {
        val error = ApiException(message, code)
        owner.onListResult(null, error)
        owner.onResult(null, ApiException(message, code))
    }
}
