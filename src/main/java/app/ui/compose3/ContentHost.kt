package app.ui.compose3

import androidx.compose.runtime.Composer

/** The host, restarted by ComposeContentLambda (kind 0): shows its content. */
object ContentHost {
    @JvmStatic
    fun Content(content: h0.a_2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_482)
        content.invoke(composer, 0)
        composer.endRestartGroup()?.updateScope(ComposeContentLambda(content, changed, 0) as (Composer, Int) -> Unit)
    }
}
