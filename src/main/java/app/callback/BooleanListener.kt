/*
 * Single-method functional interface for receiving Boolean value changes, so it can be written as
 * a Kotlin lambda.
 */
package app.callback

fun interface BooleanListener {
    fun onChanged(value: Boolean)
}
