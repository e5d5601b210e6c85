/*
 * Draws a placeholder over a text field's content while the value is empty, then always draws the
 * supplied content after it.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import app.theme.TypographyPresets
import R.n4_2

class BasicTextFieldContentLambda(
    private val value: String,
    private val singleLine: Boolean,
    private val placeholder: String,
    private val color: Long,
    private val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {


    override fun invoke(composer: Composer, p2: Int) {
        // When p2's low bits equal 2 and t() returns false, w() runs instead of drawing.
        if (((p2 and 3) != 2 || !composer.t())) {
            composer.K(1335024280)
            // The placeholder shows only while the field is empty.
            if (value.length == 0) {
                composer.K(71937340)
                val typography = TypographyPresets.defaultTypography
                composer.B()
                val style = typography.subHead
                // The placeholder uses the subHead style and the given color; 1 is passed for a
                // single-line field and Int.MAX_VALUE otherwise.
                n4_2.b(
                    placeholder, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                    if (singleLine) 1 else Int.MAX_VALUE, 0, null, style, composer, 0, 48, 55290
                )
            }
            composer.B()

            content(composer, 0)

        } else {
            composer.w()
            return
        }
    }

}
