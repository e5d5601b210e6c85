/*
 * Wraps a value so consume() returns it once, then null afterward.
 */
package app.core

class Event<T>(private val value: T) {
    var consumed: Boolean = false

    fun consume(): T? {
        if (consumed) {
            return null
        } else {
            consumed = true
            return value
        }
    }
}
