/*
 * Draws one tip option as a row holding its type label, its amount label and a down arrow icon.
 * Used as a RowScope content lambda, it forwards the stored option to a nested composable on that
 * scope. A selected option draws all three parts in surfaceVariant; an unselected one uses
 * secondary for the texts and iconTint for the arrow.
 */
package app.tip.setdefault

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.booking.model.TipOptionsItemModel
import app.theme.Dimens
import app.theme.AppTheme

class TipButtonContent(
    private val option: TipOptionsItemModel,
) : (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        @Composable fun RowScope.TipButtonContent(
            option: TipOptionsItemModel,
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null typeLabel becomes an empty string, so this Text and its start and end
                // padding are still laid out when there is no label.
                Text(
                    modifier = Modifier
                        .padding(start = Dimens.Dimen8Alias, end = Dimens.Dimen16Second),
                    textAlign = TextAlign.Center,
                    text = option.typeLabel.orEmpty(),
                    color = (if (option.isSelected) AppTheme.colors.surfaceVariant else AppTheme.colors.secondary),
                    style = AppTheme.typography.heading2
                )

                // Weight 1 makes the amount take all width left over, which pushes the arrow icon
                // to the row's end edge.
                Text(
                    text = option.amountLabel,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f),
                    color = (if (option.isSelected) AppTheme.colors.surfaceVariant else AppTheme.colors.secondary),
                    style = AppTheme.typography.heading4,
                )

                // The arrow has no content description, so accessibility services skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    tint = (if (option.isSelected) AppTheme.colors.surfaceVariant else AppTheme.colors.iconTint),
                )
            }
        }
        // Calls the nested composable of the same name on the given row scope, which could be mistaken
        // for a self-call. Reads the row scope from context, so it must stay inside the RowScope
        // receiver.
        scope.TipButtonContent(
            option = option,
        )
    }
}
