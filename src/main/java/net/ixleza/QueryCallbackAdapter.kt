/*
 * Exposes a MessageResultHandler as a ReadReceiptCallback. Each onResult passes the message and
 * exception to the handler, which turns them into one ApiResult event.
 */
package net.ixleza

import exception.ApiException
import chat.listener.ReadReceiptCallback
import chat.message.ChannelChangeInfo as UserMessage
import kotlin.jvm.internal.FunctionAdapter

internal class QueryCallbackAdapter(
    @JvmField val delegate: MessageResultHandler
) : ReadReceiptCallback, FunctionAdapter {
    override fun onResult(
        mMessage: UserMessage?,
        mException: ApiException?
    ) {
        delegate.invoke(mMessage, mException)
    }

    override fun getFunctionDelegate(): Function<*> = delegate
    /**
     * Equal to any ReadReceiptCallback that is also a FunctionAdapter wrapping an equal handler.
     */
    override fun equals(other: Any?): Boolean = other is ReadReceiptCallback && other is FunctionAdapter &&
        delegate == other.getFunctionDelegate()
    override fun hashCode(): Int = delegate.hashCode()
}
