package modes

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.lambdas.DualModeLambda

/** What picks DualMode's mode; no caller reads into it. */
class ModeSelector

/** The two-mode block, restarted by compose.lambdas.DualModeLambda (mode 1): a box taking [modifier]'s room. */
fun DualMode(enabled: Boolean, selector: ModeSelector, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_203_917_463)
    Box(modifier)
    composer.endRestartGroup()?.updateScope(DualModeLambda(enabled, selector, modifier, changed) as (Composer, Int) -> Unit)
}
