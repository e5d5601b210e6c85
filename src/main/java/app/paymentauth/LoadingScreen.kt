/*
 * Draws a full-height overlay with a vertical gradient, with a title bar anchored at the bottom.
 * The bar shows the payment-authorisation loading title and a FareDisplay built from two resource
 * strings.
 */
package app.paymentauth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import app.core.FareDisplay
import app.theme.PassengerTheme
import app.elnovia.TitleBarWithHighlight

@Composable
fun LoadingScreen(isVisible: Boolean) {
    // The gradient runs from transparent at the top to the theme's disabled colour at the bottom,
    // and content is aligned bottom centre.
    Box(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, PassengerTheme.colors.disabled)
                )
            )
            .fillMaxHeight(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Resolved during composition, so the title follows the current locale's resource.
        val title = stringResource(R.string.paymentauth_loading_title)
        // The 2 and null are passed to FareDisplay positionally, so changing the order of
        // FareDisplay's parameters would silently change their meaning here.
        val subtitle = FareDisplay(
            stringResource(R.string.emailReceipt_buttonLabelOneLine),
            2,
            null,
            stringResource(R.string.paymentauth_loading_like_any_payment)
        )
        // Both slot lambdas are empty, so nothing is added in the leading or trailing slots.
        TitleBarWithHighlight(
            titleText = title,
            fareDisplay = subtitle,
            leadingContent = { },
            trailingContent = {},
        )
    }
}
