/*
 * Activity class name to launch, plus optional clear-top and clear-task flags.
 */
package app.navigation2

data class Flow(
    val className: String,
    val clearTop: Boolean = false,
    val clearTask: Boolean = false
)
