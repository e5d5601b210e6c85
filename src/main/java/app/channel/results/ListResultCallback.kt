/*
 * Converts a message list callback pair into a RequestResult for ResultConsumerAdapter. The error
 * takes precedence over any list, and a lone list becomes Success. When both are null, a Failure
 * is built from a fixed message.
 */
package app.channel.results

import exception.ApiException
import app.result.RequestResult
import app.util.ErrorFactory
import kotlin.jvm.functions.Function2

class ListResultCallback(
    private val consumer: ResultConsumerAdapter,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when {
            p2 != null -> this.consumer.onResult(RequestResult.Failure(p2 as ApiException))
            p1 != null -> this.consumer.onResult(RequestResult.Success(p1))
            else -> this.consumer.onResult(
                RequestResult.Failure(ErrorFactory.fromMessage("Message list null and exception null."))
            )
        }
    }
}
