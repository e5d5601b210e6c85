/*
 * Zero-argument task whose kind chooses the work: 0 picks a random Char from source, any other
 * kind resets a FormController.
 */
package app.util2

import kotlin.random.Random

internal class CallableTask(private val source: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> (source as ArrayList<Char>).random(Random.Default)
            else -> (source as FormController).reset()
        }
    }
}
