/*
 * Folds a result and an optional ApiException into one SendResult: an error wins even with a
 * result, a non-null result succeeds, and two nulls fail with ErrorFactory's error.
 */
package channel2

import app.util.ErrorFactory
import exception.ApiException

class FailureHandler(private val function: EventListener) : Function2<Any?, Any?, Unit>
{
    override fun invoke(result: Any?, event: Any?)
    {
        var exception = event as ApiException?

        when
        {
            exception != null -> {
                function.onEvent(SendResult.Failure(exception))
            }

            result != null -> function.onEvent(SendResult.Success(result))
            else -> function.onEvent(SendResult.Failure(ErrorFactory.create(null)))
        }
    }
}
