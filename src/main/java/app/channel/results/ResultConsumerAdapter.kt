/*
 * Wraps a RequestResult function as a ResultConsumer, and ListResultCallback delivers message list
 * results through it. Equality requires another ResultConsumer that is also a FunctionAdapter with
 * an equal delegate, and hashCode comes from the same function.
 */
package app.channel.results

import app.result.RequestResult
import app.result.ResultConsumer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ResultConsumerAdapter(
    val function: Function1<RequestResult, Unit>,
) : ResultConsumer, FunctionAdapter {
    override fun onResult(e: RequestResult) {
        this.function(e)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean =
        other is ResultConsumer &&
            other is FunctionAdapter &&
            this.function == other.functionDelegate

    override fun hashCode(): Int = this.function.hashCode()
}
