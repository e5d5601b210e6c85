@file:JvmName("ToggleKt")

package toggle

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import app.ui.components2.ToggleContent2

/**
 * The toggle, restarted by ToggleContent2: a switch showing
 * [checked] that hands each flip to [onCheckedChange], followed by its label [content].
 */
fun Toggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, content: h0.a_2, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_203_917_431)
    Row {
        Switch(checked, onCheckedChange)
        content.invoke(composer, 0)
    }
    composer.endRestartGroup()?.updateScope(ToggleContent2(checked, onCheckedChange, content, changed) as (Composer, Int) -> Unit)
}
