package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.ActionButton

/**
 * The form's button block, restarted by ComposableModifierWrapper:
 * the app's action button showing [text], running [action] while
 * [enabled].
 */
object FormController {
    @JvmStatic
    fun render(changed: Int, composer: Composer, modifier: Modifier, text: String, action: () -> Unit, enabled: Boolean) {
        composer.startRestartGroup(-1_203_917_511)
        ActionButton(text, enabled, action, modifier)
        composer.endRestartGroup()?.updateScope(ComposableModifierWrapper(changed, modifier, text, action, enabled) as (Composer, Int) -> Unit)
    }
}
