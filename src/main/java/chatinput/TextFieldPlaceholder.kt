package chatinput

import W.k2_2
import androidx.compose.runtime.Composer

/**
 * The decoration box of `MultipartUtils.ChatPlainTextField` (as
 * `app.attachments.TextFieldDecorator` is the one of its labelled sibling): the inner field with no
 * label, on a container and indicators of the placeholder colour [color].
 */
class TextFieldPlaceholder(
    val color: Long,
    val text: String,
    val enabled: Boolean,
    val interactionSource: D.j_2,
    val changedFlags: Int,
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val colors = k2_2.c(color, color, color, color, color, color, composer)
        k2_2.b(text, innerTextField, enabled, interactionSource, false, null, null, null, null, null, null, null,
            L.g_2.a, colors, E.U_2(0.0f, 10.0f, 0.0f, 10.0f), app.attachments.TextFieldLambdas.container, composer,
            dirty shl 3 and 112, 0, 0)
    }
}
