/*
 * Hosts the wallet PayButton view in Compose. The corner radius is converted to pixels, and the
 * view is built once with ButtonOptions from the theme and type values. The enabled flag is
 * applied again on every update.
 */
package app.payment.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton

/*
 * Shows the Google Pay button. Its look comes from the given theme, type and corner radius;
 * while disabled it is dimmed and ignores taps.
 */
@Composable
internal fun PayButtonContent(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier,
    theme: ButtonTheme,
    type: ButtonType,
    cornerRadius: Dp,
    enabled: Boolean
) {
    // Converts Dp to pixels at the current density and truncates, so 8.dp at density 2.5 gives 20.
    val radius = with(LocalDensity.current) { cornerRadius.toPx().toInt() }
    // factory runs once when the view is created, so the options set there are not applied again.
    // update runs again on recomposition to apply the enabled state and the click listener.
    AndroidView(
        factory = { context ->
            PayButton(context).apply {
                initialize(
                    ButtonOptions.newBuilder()
                        .setButtonTheme(theme.value)
                        .setButtonType(type.value)
                        .setCornerRadius(radius)
                        .setAllowedPaymentMethods(allowedPaymentMethods)
                        .build()
                )
            }
        },
        update = {
            it.alpha = if (enabled) 1f else 0.5f
            it.isEnabled = enabled
            if (enabled)
                it.setOnClickListener { onClick() }
            else
                it.setOnClickListener(null)
        },
        modifier = modifier
    )
}
