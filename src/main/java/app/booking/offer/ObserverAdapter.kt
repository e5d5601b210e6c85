/*
 * Wraps a plain function as a LiveData Observer that forwards each changed value to it, and
 * exposes that function so that equality and hashing follow it.
 */
package app.booking.offer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        handler(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, so separate adapters around one
        // lambda are equal.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the same delegate as equals, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
