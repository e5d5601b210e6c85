package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.coupon.model.PrimaryButtonModel
import app.theme.TypographyPresets

/**
 * PrimaryButton in the source form its screens call: the compiled form with the same defaults it
 * gives the styles, the border (forwarded as enabled) and the text cases.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    titleStyle: TextStyle = TypographyPresets.compactTypography.buttonText,
    subtitleStyle: TextStyle = TypographyPresets.defaultTypography.subHead,
    enabled: Boolean = false,
    titleCase: TextCase = TextCase.SENTENCE_CASE,
    subtitleCase: TextCase = TextCase.SENTENCE_CASE,
) = PrimaryButton(modifier, model, titleStyle, subtitleStyle, enabled, 5, Modifier, titleCase, subtitleCase, currentComposer, 0, 0)

/**
 * The outlined button in the source form its screens call: PrimaryButtonColored, whose own defaults
 * (a fixed container colour, the palette's content and border colours, the button text style, five
 * lines, no text modifier) stand for each argument a caller leaves out.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    containerColor: Color? = null,
    contentColor: Color? = null,
    borderColor: Color? = null,
    textStyle: TextStyle? = null,
    maxLines: Int? = null,
    textModifier: Modifier? = null,
) {
    var defaults = 0
    if (containerColor == null) defaults = defaults or 4
    if (contentColor == null) defaults = defaults or 8
    if (borderColor == null) defaults = defaults or 16
    if (textStyle == null) defaults = defaults or 32
    if (maxLines == null) defaults = defaults or 128
    if (textModifier == null) defaults = defaults or 256
    PrimaryButtonColored(
        modifier, model, containerColor?.a ?: 0L, contentColor?.a ?: 0L, borderColor?.a ?: 0L,
        textStyle ?: TextStyle.Default, TextStyle.Default, maxLines ?: 5, textModifier ?: Modifier,
        TextCase.SENTENCE_CASE, TextCase.SENTENCE_CASE, currentComposer, 0, 0, defaults
    )
}
