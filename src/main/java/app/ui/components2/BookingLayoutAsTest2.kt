package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.model.PrimaryButtonModel

/** A booking screen's action row: its primary button, enabled as the model says. */
@Composable
fun BookingLayoutAsTest2(modifier: Modifier, primaryButton: PrimaryButtonModel) {
    PrimaryButton(modifier = modifier, model = primaryButton, enabled = primaryButton.isEnabled)
}
