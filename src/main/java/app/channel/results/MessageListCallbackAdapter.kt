/*
 * Presents a typed list-and-error function as an ItemListListener and forwards each call
 * unchanged. Two adapters are equal when the other is an ItemListListener and a FunctionAdapter
 * whose delegate equals this callback, and hashCode follows the callback.
 */
package app.channel.results

import exception.ApiException
import app.handler.ItemListListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionAdapter

class MessageListCallbackAdapter(
    private val callback: Function2<List<*>?, ApiException?, Unit>,
) : ItemListListener, FunctionAdapter {
    override fun onItemsReceived(list: List<*>?, e: ApiException?) {
        callback.invoke(list, e)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        other is ItemListListener && other is FunctionAdapter && callback == other.functionDelegate

    override fun hashCode(): Int = callback.hashCode()
}
