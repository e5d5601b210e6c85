/*
 * A zero-argument function object whose invoke does nothing and returns Unit.
 */
package reactions

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit = Unit
}
