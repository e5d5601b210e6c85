/*
 * Shared no-argument function object whose invoke does nothing.
 */
package app.attachments

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
