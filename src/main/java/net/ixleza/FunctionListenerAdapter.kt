/*
 * Turns a one-argument function taking an ApiResult into an object with onResult, which the result
 * handlers call with a Success or Failure.
 */
package net.ixleza

import app.async.ApiResult as ReactionEvent
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

internal class FunctionListenerAdapter(
    function: Function1<@ParameterName("e") ReactionEvent<*>, Any?>
) : FunctionAdapter {
    @JvmField
    val delegate: Lambda<*> = function as Lambda<*>

    /**
     * Casts the stored Lambda back to Function1 and discards what the function returns.
     */
    fun onResult(e: ReactionEvent<*>) {
        (delegate as Function1<ReactionEvent<*>, Any?>).invoke(e)
    }

    override fun getFunctionDelegate(): Function<*> = delegate
    /**
     * Equal to any adapter of this kind that wraps the same function.
     */
    override fun equals(other: Any?): Boolean = other is FunctionListenerAdapter && delegate == other.getFunctionDelegate()
    /**
     * Hashes the delegate so the hash agrees with equals.
     */
    override fun hashCode(): Int = delegate.hashCode()
}
