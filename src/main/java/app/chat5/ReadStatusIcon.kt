/*
 * Composable lambda that draws a tinted Icon whose modifier adds SucceededSemanticsLambda
 * semantics without merging descendants.
 */
package app.chat5

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Status icon whose semantics carry "SUCCEEDED".
class ReadStatusIcon(val modifier: Modifier) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed flags equal 2 and the composer is skipping, the earlier output
        // is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // With contentDescription null, the semantics come only from the modifier; the tint is
            // field f of the consumed W.I_2.a_5.
            val painter = painterResource(2131165597)
            val tint = composer.consume(W.I_2.a_5).f
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = modifier.semantics(false, SucceededSemanticsLambda.Instance),
                tint = tint
            )
        }
    }
}
