/*
 * Adapts a plain function into a LiveData Observer that forwards each change to the function.
 */
package driverdetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function are considered equal.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both use the wrapped function, so two wrappers of the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) = function.invoke(t)
}
