/*
 * Draws a plain text label inside a restart group, then registers a RetryableComposable that can
 * rerun it with the same label.
 */
package items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.RetryableComposable

/** An item's label, restarted by app.ui.RetryableComposable (kind 1). */
object ItemLabel {
    @JvmStatic
    fun show(label: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_501)
        Text(label)
        composer.endRestartGroup()?.updateScope(RetryableComposable(label, changed, 1) as (Composer, Int) -> Unit)
    }
}
