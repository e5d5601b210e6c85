package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The item screen's small blocks whose restart lambdas (PlaceholderContent, PlaceholderContentAlt,
 * SwitchContentA, SwitchContentB) the first commit holds: an empty placeholder box, and a switch
 * that shows [enabled] and hands a toggle to its action.
 */
object ComponentBlocks {
    @JvmStatic
    fun placeholderContent(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_401)
        Box(Modifier)
        composer.endRestartGroup()?.updateScope(PlaceholderContent(changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun placeholderContentAlt(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_402)
        Box(Modifier)
        composer.endRestartGroup()?.updateScope(PlaceholderContentAlt(changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun switchContentA(enabled: Boolean, content: kl.a_2<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_403)
        Switch(enabled, { content.invoke() })
        composer.endRestartGroup()?.updateScope(SwitchContentA(enabled, content, changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun switchContentB(enabled: Boolean, content: kl.a_2<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_404)
        Switch(enabled, { content.invoke() })
        composer.endRestartGroup()?.updateScope(SwitchContentB(enabled, content, changed) as (Composer, Int) -> Unit)
    }
}
