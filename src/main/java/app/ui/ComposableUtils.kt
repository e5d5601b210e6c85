package app.ui

import androidx.compose.material.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * Small blocks, with their restart lambdas (ComposableFlagWrapper, ComposableToggleWrapper):
 * a text flag shown while enabled, and a switch that hands its new state on.
 */
object ComposableUtils {
    @JvmStatic
    fun showFlag(changed: Int, composer: Composer, text: String, enabled: Boolean) {
        composer.startRestartGroup(-1_203_917_421)
        if (enabled) Text(text)
        composer.endRestartGroup()?.updateScope(ComposableFlagWrapper(text, changed, enabled) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun showToggle(enabled: Boolean, callback: (Boolean) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_422)
        Switch(enabled, callback)
        composer.endRestartGroup()?.updateScope(ComposableToggleWrapper(enabled, callback, changed) as (Composer, Int) -> Unit)
    }
}
