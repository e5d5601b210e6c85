/*
 * Shows the confirm label as the platform's localized OK string, resolved through UiText with the
 * given Context, in the theme's primary colour.
 */
package app.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import app.ui.UiText
import app.ui.theme.appColors

@Composable
fun RowScope.ConfirmButtonContent(context: Context) {
    Text(
        text = UiText.fromResource(android.R.string.ok).asString(context),
        color = appColors().primary
    )
}
