/*
 * Renders the held subtitle string as text in the body style of the default typography. It is
 * invoked as composable content with a composer and change flags.
 */
package app.payment3

import androidx.compose.runtime.Composer
import app.theme.TypographyPresets
import text.BasicText

internal class SubtitleText(
    private val subtitle: String
) : Function2<Composer, Int, Unit> {
    /**
     * In the mask 0xFFFE, bits 1 to 15 are set while bit 0 (the text) and bit 16 (the style) are
     * clear, so only the subtitle and the body style count as supplied.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 3 gives 2 and composer.t() is true, composer.w() is called in
        // place of emitting the text.
        if ((changed and 0x3) == 0x2 && composer.t()) {
            composer.w()
        } else {
            composer.K(71937340)
            val typography = TypographyPresets.defaultTypography
            composer.B()
            // Trailing arguments: composer, changed flags and the mask of defaulted parameters
            BasicText(
                this@SubtitleText.subtitle,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TypographyPresets.defaultTypography.bodyText,
                composer,
                0,
                0,
                0xFFFE
            )
        }
    }
}
