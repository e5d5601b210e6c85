/*
 * Draws one row of a price breakdown: an optional 32 dp icon and a label on the left, an amount on
 * the right and, when a subtitle is given, a centred note underneath. The caller passes already
 * formatted strings, and nothing here computes or parses the amount. The icon is a drawable
 * resource id and is skipped entirely when null.
 */
@file:JvmName("AmountRowKt")

package app.tip.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.booking.domain.BookingLayout
import app.ui.semantics.ModifierHelper
import app.theme.AppTheme
import app.theme.Dimens

@Composable
public fun showAmountRow(icon: Int?, text: String, amount: String, subtitle: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // weight(1f) belongs to the outer Row, so the amount text is measured at its own width
            // and this icon-and-label group takes the width that is left, which keeps the amount
            // against the right edge.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "",
                        modifier = ModifierHelper.contentModifier(Modifier).width(32.dp)
                    )
                }
                // This fixed-width BookingLayout is placed even when there is no icon, so the
                // label is always preceded by a Dimen8Alias gap.
                BookingLayout(Modifier.width(Dimens.Dimen8Alias))
                Text(
                    text = text,
                    style = AppTheme.typography.secondary.rowStyle,
                    color = AppTheme.colors.content
                )
            }
            Text(
                text = amount,
                style = AppTheme.typography.secondary.rowStyle,
                color = AppTheme.colors.content
            )
        }
        // With a null subtitle both the gap and the note are left out, so the column holds only
        // the top row.
        if (subtitle != null) {
            BookingLayout(Modifier.height(Dimens.Dimen8Alias))
            // Label text followed by the subtitle in a heavier weight
            Text(
                text = buildAnnotatedString {
                    // The note is a resource string, one space, then the subtitle; only the
                    // subtitle part gets the bold span.
                    append(stringResource(2131952572))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(subtitle)
                    }
                },
                style = AppTheme.typography.secondary.noteStyle,
                color = AppTheme.colors.secondaryContent,
                textAlign = TextAlign.Center
            )
        }
    }
}
