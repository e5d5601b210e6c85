/*
 * Decoration lambda that hands the text, the inner text field, enabled and colors to k2_2.a.b. It
 * adds a label slot built from AlphaTextContent, colors made from six copies of t0.Y_2.i and
 * padding of 0f, 10f, 0f, 10f. Its changedFlags feed both the label's style shift and the final
 * flag word.
 */
package app.attachments

import W.k2_2
import androidx.compose.runtime.Composer

class TextFieldDecorator(
    val text: String,
    val enabled: Boolean,
    val colors: D.j_2,
    val changedFlags: Int,
    val label: String
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {
    override fun invoke(
        innerTextField: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Only when the caller left innerTextField's bits at zero is it compared: 4 marks a new
        // instance, 2 the same one.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // The body is skipped only when the masked bits equal 18 and the composer can skip.
        if (dirty and 91 != 18 || !composer.skipping) {
            val k2 = k2_2.a
            val padding = L.g_2.a
            val color = t0.Y_2.i
            val colors2 = k2_2.c(color, color, color, color, color, color, composer)
            val paddingValues = E.U_2(0.0f, 10.0f, 0.0f, 10.0f)
            val composableLambda = h0.b_2.b(
                -452723135,
                AlphaTextContent(
                    label,
                    changedFlags,
                    enabled
                ),
                composer
            )
            val contentPadding = TextFieldLambdas.container
            // dirty shl 3 and 112 moves innerTextField's mark from bits 1 to 3 to bits 4 to 6, its
            // place as the second argument, so 4 becomes 32. changedFlags and 14 keeps the first
            // slot for text, and changedFlags shr 6 and 896 brings bits 13 to 15 down to 7 to 9.
            k2.b(text, innerTextField, enabled, colors, false, null, composableLambda, null, null, null, null, null, padding, colors2, paddingValues, contentPadding, composer, (dirty shl 3 and 112) or (0x6036c00 or (changedFlags and 14)) or (changedFlags shr 6 and 896), 114819072, 16064)
            return
        }
        composer.skipToGroupEnd()
    }
}
