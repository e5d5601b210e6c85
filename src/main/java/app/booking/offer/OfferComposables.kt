package app.booking.offer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TypographyPresets

// Text in the theme's heading3 style.
internal object OfferComposables {
    /**
     * The value is a fixed lambda, so every caller shares the same instance.
     */
    val composableContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ibt_driver),
            style = TypographyPresets.defaultTypography.heading3,
        )
    }
}
