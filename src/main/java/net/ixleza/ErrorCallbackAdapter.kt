/*
 * Lets an ErrorCallbackFunction serve as a ChannelCallback, passing onResult's exception, null
 * included, through unchanged. Equality holds with any ChannelCallback that is a FunctionAdapter
 * wrapping an equal function.
 */
package net.ixleza

import exception.ApiException
import chat.listener.ChannelCallback
import chat.message.ErrorCallbackFunction
import kotlin.jvm.internal.FunctionAdapter

internal class ErrorCallbackAdapter(
    @JvmField val delegate: ErrorCallbackFunction
) : ChannelCallback, FunctionAdapter {
    override fun onResult(e: ApiException?) {
        delegate.invoke(e)
    }

    override fun getFunctionDelegate(): Function<*> = delegate
    override fun equals(other: Any?): Boolean = other is ChannelCallback && other is FunctionAdapter && delegate == other.getFunctionDelegate()
    override fun hashCode(): Int = delegate.hashCode()
}
