/*
 * Composes the body of one sheet option from an OptionCellModel: SheetItemLabel, then an A7.g_2.a
 * call with a modifier built from Dimens.itemSpacing, then n4_2.b showing the model's text in
 * subHead style. The body is skipped when the composer is skipping and changed masked by 0b10001
 * equals 0b10000.
 */
package app.ui.components2

import R.n4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.OptionCellModel
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.TypographyPresets as PassengerAppTypography
import app.theme.PassengerTheme

/**
 * Composable body for a sheet option: label, a fixed gap, then the option's text coloured by
 * whether the option is enabled.
 */
class TextButtonContent(
    val buttonState: OptionCellModel
) : Function3<E.e0_2, Composer, Int, Unit> {

    override fun invoke(scope: E.e0_2, composer: Composer, changed: Int) {
        if (changed and 0b10001 != 0b10000 || !composer.skipping) {
            val buttonState = buttonState
            SheetItemLabel(buttonState)
            A7.g_2.a(composer, androidx.compose.foundation.layout.g_2.q(Modifier, Dimens.itemSpacing))

            val sheetItemAction = buttonState.text
            composer.startReplaceableGroup(71937340)
            val presets = PassengerAppTypography.defaultTypography
            composer.endReplaceableGroup()
            val style = PassengerAppTypography.defaultTypography.subHead
            // Enabled options take the palette's secondary colour and disabled ones its error
            // colour. Each branch opens its own keyed group, and a single endReplaceableGroup
            // after the if closes whichever one was opened.
            val color = if (buttonState.isEnabled) {
                composer.startReplaceableGroup(-1157131079)
                composer.startReplaceableGroup(41216666)
                val colorPalette2 = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                composer.endReplaceableGroup()
                colorPalette2.secondary
            } else {
                composer.startReplaceableGroup(-1157129927)
                composer.startReplaceableGroup(41216666)
                val colorPalette1 = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                composer.endReplaceableGroup()
                colorPalette1.error
            }
            composer.endReplaceableGroup()
            // n4_2.b receives the option text, the chosen colour and subHead; every other argument
            // is passed as zero, null or false.
            n4_2.b(
                sheetItemAction, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65530
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
