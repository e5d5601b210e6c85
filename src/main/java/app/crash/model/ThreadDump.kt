/*
 * Holds one thread's name, state, stack text and crashed flag.
 */
package app.crash.model

internal data class ThreadDump(
    val name: String,
    val state: String,
    val stack: String,
    val crashed: Boolean,
)
