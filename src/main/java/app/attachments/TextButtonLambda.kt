/*
 * Stores textButton's arguments so that textButton can be called again with them; textButton
 * stores one on the value cmp.W() returns when that value is non-null.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TextButtonLambda(
    val changed: Int,
    val modifier: Modifier,
    val text: String,
    val onClick: Function0<Unit>,
    val enabled: Boolean,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        // Bit 1 is set on the stored flags, and the passed Int is ignored.
        textButton(
            changed = changed or 1,
            composer = composer,
            modifier = modifier,
            text = text,
            onClick = onClick,
            enabled = enabled,
        )
    }
}
