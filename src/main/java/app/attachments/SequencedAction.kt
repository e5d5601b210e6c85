/*
 * Runs two actions in sequence, first then second, as one no-argument function object.
 */
package app.attachments

import kotlin.jvm.internal.Lambda

internal class SequencedAction(
    private val first: () -> Unit,
    private val second: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
