/*
 * Feeds each RequestResult to a ResultForwarder, so channel list results coming from
 * ChannelListCallback reach that forwarder. Equality and hashCode follow the wrapped forwarder: an
 * adapter matches any ResultConsumer that is also a FunctionAdapter with an equal delegate.
 */
package app.channel.results

import app.result.RequestResult
import app.result.ResultConsumer
import kotlin.jvm.internal.FunctionAdapter

class ChannelResultAdapter(
    val handler: ResultForwarder,
) : ResultConsumer, FunctionAdapter {
    override fun onResult(e: RequestResult) {
        this.handler.invoke(e)
    }

    override fun getFunctionDelegate(): Function<*> = this.handler

    override fun equals(other: Any?): Boolean {
        return other is ResultConsumer &&
            other is FunctionAdapter &&
            this.handler == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.handler.hashCode()
    }
}
