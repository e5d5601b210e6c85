/*
 * Adapts a FailureHandler to UiKitCallback, passing the configuration as its result and the error
 * as its event. Equality and hash follow the wrapped handler, so two listeners around the same
 * handler compare equal.
 */
package channel2

import app.config4.UiKitConfiguration
import exception.ApiException
import kotlin.jvm.internal.FunctionAdapter

class ErrorListener(private val function: FailureHandler) : UiKitCallback, FunctionAdapter
{
    override fun onEvent(configuration: UiKitConfiguration?, data: ApiException?)
    {
        function.invoke(configuration, data)
    }

    override fun getFunctionDelegate(): Function<*>
    {
        return function
    }

    override fun equals(other: Any?): Boolean
    {
        if (other !is UiKitCallback || other !is FunctionAdapter)
        {
            return false
        }

        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int
    {
        return function.hashCode()
    }
}
