/*
 * Two blocks, each composed inside a restart group and registered again with a lambda holding its
 * arguments, so that recomposition can call it again.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.DialogContent
import composables.DialogHolder

/**
 * The blocks, with their restart lambdas in this package (SimpleContentLambda kind 0, ContentLambda):
 * a label, and a form holder's content.
 */
object MessageSendPolicy {
    @JvmStatic
    fun labelText(changed: Int, composer: Composer, modifier: Modifier, label: String) {
        composer.startRestartGroup(-1_203_917_491)
        Text(label, modifier)
        // The restart lambda takes the arguments in its own order (label, mask, 0, modifier), not
        // in this method's order.
        composer.endRestartGroup()?.updateScope(SimpleContentLambda(label, changed, 0, modifier) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun showDialog(enabled: Boolean, dialogHolder: DialogHolder, value: Int, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_492)
        // The dialog content sits in a Box so that the modifier applies to its container, and
        // enabled is handed on to DialogContent.
        Box(modifier) { DialogContent(dialogHolder, enabled) }
        composer.endRestartGroup()?.updateScope(ContentLambda(enabled, dialogHolder, value, modifier, changed) as (Composer, Int) -> Unit)
    }
}
