/*
 * Adapts a ChannelListCallback to the ChannelListListener interface and forwards each list and
 * error pair unchanged. Equality and hashCode go by the wrapped callback, so two adapters around
 * one callback compare equal.
 */
package app.channel.results

import exception.ApiException
import app.handler.ChannelListListener
import kotlin.jvm.internal.FunctionAdapter

class ChannelListAdapter(
    private val callback: ChannelListCallback,
) : ChannelListListener, FunctionAdapter {
    override fun onChannelsReceived(list: List<*>?, e: ApiException?) {
        this.callback.invoke(list, e)
    }

    override fun getFunctionDelegate(): Function<*> = this.callback

    override fun equals(other: Any?): Boolean =
        other is ChannelListListener &&
            other is FunctionAdapter &&
            this.callback == other.functionDelegate

    override fun hashCode(): Int = this.callback.hashCode()
}
