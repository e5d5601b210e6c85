/*
 * Adapts a two-argument Kotlin function into a ReactionCallback, passing the message and exception
 * through as given, nulls included.
 */
package net.ixleza

import exception.ApiException
import chat.listener.ReactionCallback
import chat.message.ReactionEvent
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

internal class EventCallbackAdapter(
    function: Function2<@ParameterName("mMessage") ReactionEvent?, @ParameterName("mException") ApiException?, Any?>
) : ReactionCallback, FunctionAdapter {
    @JvmField
    val delegate: Lambda<*> = function as Lambda<*>

    /**
     * The stored Lambda is cast back to Function2 on every call, and the function's return value
     * is dropped.
     */
    override fun onResult(mMessage: ReactionEvent?, mException: ApiException?) {
        (delegate as Function2<ReactionEvent?, ApiException?, Any?>).invoke(mMessage, mException)
    }

    override fun getFunctionDelegate(): Function<*> = delegate
    /**
     * The other object must be both a ReactionCallback and a FunctionAdapter with an equal
     * delegate. hashCode follows the delegate, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean = other is ReactionCallback && other is FunctionAdapter && delegate == other.getFunctionDelegate()
    override fun hashCode(): Int = delegate.hashCode()
}
