/*
 * Wraps a two-argument content block so it fits a slot that also takes a scope; the scope and
 * incoming flags are dropped, and content always gets 0.
 */
package app.ui.components2

import androidx.compose.runtime.Composer

class AnimatedVisibilityContentLambda(
    private val content: h0.a_2
) : (x.K_2, Composer, Int) -> Unit {
    override fun invoke(p1: x.K_2, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
