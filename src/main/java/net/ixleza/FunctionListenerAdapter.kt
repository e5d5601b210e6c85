package net.ixleza

import chat.listener.ParticipantCallback
import app.async.ApiResult as ReactionEvent
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

internal class FunctionListenerAdapter(
    function: Function1<@ParameterName("e") ReactionEvent<*>, Any?>
) : ParticipantCallback, FunctionAdapter {
    /**
     * The cast requires function to be a Lambda. Any other Function1 implementation throws
     * ClassCastException at construction.
     */
    @JvmField
    val delegate: Lambda<*> = function as Lambda<*>

    override fun onResult(e: ReactionEvent<*>) {
        (delegate as Function1<ReactionEvent<*>, Any?>).invoke(e)
    }

    override fun getFunctionDelegate(): Function<*> = delegate
    /**
     * Equal to any ParticipantCallback adapter that wraps the same function.
     */
    override fun equals(other: Any?): Boolean = other is ParticipantCallback && other is FunctionAdapter && delegate == other.getFunctionDelegate()
    override fun hashCode(): Int = delegate.hashCode()
}
