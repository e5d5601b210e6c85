/*
 * Draws a number as text inside its own restart group, so recomposition can rerun just this block.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A number as text, restarted by RetryableComposable (kind 0). */
object NumberText {
    @JvmStatic
    fun show(number: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_502)
        Text(number.toString())
        // The restart scope replays show with the same number.
        composer.endRestartGroup()?.updateScope(RetryableComposable(number, changed, 0) as (Composer, Int) -> Unit)
    }
}
