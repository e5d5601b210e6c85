/*
 * Adapts a ResultHandler to ContainerCallback, handing the emoji container and the error on as its
 * two arguments. Equality and hash go only by the wrapped handler, so listeners sharing one
 * handler compare equal.
 */
package channel2

import chat.message.EmojiContainer
import exception.ApiException
import kotlin.jvm.internal.FunctionAdapter

class ResultListener(private val function: ResultHandler) : ContainerCallback, FunctionAdapter
{
    override fun onEvent(container: EmojiContainer?, data: ApiException?)
    {
        function.invoke(container, data)
    }

    override fun getFunctionDelegate(): Function<*>
    {
        return function
    }

    override fun equals(other: Any?): Boolean
    {
        if (other !is ContainerCallback || other !is FunctionAdapter)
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
