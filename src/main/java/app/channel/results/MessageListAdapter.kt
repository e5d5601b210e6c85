/*
 * Presents a two-argument function as a MessageListListener and passes each received list and
 * ApiException through in the same order. Equality and hashCode are taken from the wrapped
 * function, so adapters built around equal functions are interchangeable as keys in sets and maps.
 */
package app.channel.results

import exception.ApiException
import app.handler.MessageListListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionAdapter

class MessageListAdapter(
    private val callback: Function2<Any?, Any?, Unit>,
) : MessageListListener, FunctionAdapter {
    override fun onMessagesReceived(list: List<*>?, e: ApiException?) {
        this.callback.invoke(list, e)
    }

    override fun getFunctionDelegate(): Function<*> = this.callback

    override fun equals(other: Any?): Boolean =
        other is MessageListListener &&
            other is FunctionAdapter &&
            this.callback == other.functionDelegate

    override fun hashCode(): Int = this.callback.hashCode()
}
