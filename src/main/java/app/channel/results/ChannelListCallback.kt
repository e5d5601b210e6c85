/*
 * Turns a list-or-error callback pair into a RequestResult for ChannelResultAdapter. A non-null
 * error wins even when a list is also present. A list on its own becomes Success, and when both
 * are null a Failure is built from a fixed message.
 */
package app.channel.results

import exception.ApiException
import app.result.RequestResult
import app.util.ErrorFactory
import kotlin.jvm.functions.Function2

class ChannelListCallback(
    private val handler: ChannelResultAdapter,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when {
            p2 != null -> this.handler.onResult(RequestResult.Failure(p2 as ApiException))
            p1 != null -> this.handler.onResult(RequestResult.Success(p1))
            else -> this.handler.onResult(
                RequestResult.Failure(ErrorFactory.fromMessage("Channel list null and exception null."))
            )
        }
    }
}
