package app.ui.compose3

import androidx.compose.runtime.Composer

/** The panel, restarted by ContentInvoker: shows its content while [enabled]. */
object ChallengeHost {
    @JvmStatic
    fun ContentPanel(enabled: Boolean, content: h0.a_2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_481)
        if (enabled) content.invoke(composer, 0)
        composer.endRestartGroup()?.updateScope(ContentInvoker(enabled, content, changed) as (Composer, Int) -> Unit)
    }
}
