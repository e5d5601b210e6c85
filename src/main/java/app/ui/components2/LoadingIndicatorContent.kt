/*
 * Composes W.q_2.a.a only when showIndicator is true, and skips entirely when changed and 3 equals
 * 2 and the composer is skipping.
 */
package app.ui.components2

import androidx.compose.runtime.Composer

class LoadingIndicatorContent(val showIndicator: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            if (showIndicator) {
                W.q_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
