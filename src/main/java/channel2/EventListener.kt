/*
 * Adapts a SendResult function to SendResultCallback by forwarding each result to it. Listeners
 * around the same function are equal and hash alike, since both checks look only at that function.
 */
package channel2

import kotlin.jvm.internal.FunctionAdapter

class EventListener(protected val function: (SendResult) -> Unit) : SendResultCallback, FunctionAdapter
{
    override fun onEvent(result: SendResult)
    {
        function.invoke(result)
    }

    override fun getFunctionDelegate(): Function<*>
    {
        return function
    }

    override fun equals(other: Any?): Boolean
    {
        var result = false
        if (other !is SendResultCallback || other !is FunctionAdapter)
        {
            return false
        }

        result = function == other.getFunctionDelegate()
        return result
    }

    override fun hashCode(): Int
    {
        return function.hashCode()
    }
}
