/*
 * Renders a tip option's amount label as one centered text sized to its content, for use as the
 * content lambda of a button row. The text color follows selection, and the style depends on the
 * option type.
 */
package app.tip.setdefault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.booking.model.TipItemType
import app.booking.model.TipOptionsItemModel
import app.theme.PassengerTheme
import app.theme.TypographyPresets

class TipTextContent(
    private val option: TipOptionsItemModel
) : (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        @Composable
        fun RowScope.TipTextContent(option: TipOptionsItemModel) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = option.amountLabel,
                textAlign = TextAlign.Center,
                color = (if (option.isSelected) PassengerTheme.colors.surfaceVariant else PassengerTheme.colors.secondary),
                style = when (option.type) {
                    // TIP_VALUE options use display4 and every other type uses heading3. Each
                    // inner when has only an else branch, so defaultTypography does not change the
                    // choice.
                    TipItemType.TIP_VALUE -> when (TypographyPresets.defaultTypography) {
                        else -> TypographyPresets.typography.display4
                    }
                    else -> when (TypographyPresets.defaultTypography) {
                        else -> TypographyPresets.typography.heading3
                    }
                }
            )
        }
        // Runs the nested composable on the button's row scope with the stored option.
        buttonScope.TipTextContent(
            option = option
        )
    }
}
