/*
 * Stand-in for Compose material's Surface (androidx.compose.material) under the short name the
 * compiled-form files call: Surface(modifier, shape, color, contentColor, content).
 */
package Kc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

object X_2 {
    @JvmStatic
    fun c(
        modifier: Modifier?, shape: Any?, color: Number, contentColor: Number, content: Function2<Composer, Int, Unit>,
        composer: Composer, changed: Int, defaults: Int
    ) = emitLayout(composer, modifier ?: Modifier, E.StackPolicy("Box", null, null), "Surface") { content.invoke(composer, 0) }
}
