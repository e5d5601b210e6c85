/*
 * Stand-in for kotlinx.coroutines' StateFlowImpl under the short name the address form's actions
 * use (Jm.j0_2): a MutableStateFlow whose i(expected, value) (also setValue(expected, value)) is its
 * updateState: it sets the value unless an expected one is given and the flow holds another.
 */
package Jm

import kotlinx.coroutines.flow.MutableStateFlow

class j0_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun i(expected: Any?, value: T): Boolean {
        if (expected != null && this.value != expected) return false
        this.value = value
        return true
    }

    /** updateState under the name the form's checkbox listener calls it by: the same as [i]. */
    fun setValue(expected: Any?, value: T): Boolean = i(expected, value)
}
