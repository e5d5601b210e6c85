/*
 * Callback contract that receives arbitrary, possibly null, events.
 */
package app.plugin

interface EventListener {
    fun onEvent(event: Any?)
}
