/*
 * Reads the driver-not-found view model's actionable text (LiveData) and screen state (StateFlow)
 * in BookingScreen, then passes title, subtitles, prebooking flag and actionable text to
 * AddressDisplay, which draws them with TitleBarWithHighlight.
 */
package app.booking.domain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.coupon.cell.ActionableTextModel
import app.core.FareDisplay
import app.drivernotfound.DriverNotFoundViewModel
import app.elnovia.TitleBarWithHighlight

@Composable
internal fun BookingScreen(
    viewModel: DriverNotFoundViewModel
) {
    val cancelClick = remember { {} }
    // Until the LiveData emits, an empty, enabled text whose click does nothing is used.
    val actionable by viewModel.actionableText.observeAsState(
        ActionableTextModel("", true, cancelClick)
    )
    val bookingState = viewModel.screenState.collectAsState()

    val driverNotFound = bookingState.value

    AddressDisplay(
        title = driverNotFound.title,
        subtitle = driverNotFound.subtitles,
        allowPreBooking = driverNotFound.allowPreBooking,
        actionable = actionable
    )
}

@Composable
internal fun AddressDisplay(
    title: String,
    subtitle: List<String>,
    allowPreBooking: Boolean,
    actionable: ActionableTextModel
) {
    // Subtitles ["A", "B"] give "A\nB" here and "A" as the one-liner; no subtitles give two empty
    // strings.
    val addressFromThePin = subtitle.joinToString("\n")
    val subtitleOneLiner = if (subtitle.isNotEmpty()) {
        subtitle[0]
    } else ""
    // The actionable text is shown only when prebooking is allowed.
    TitleBarWithHighlight(
        titleText = title,
        fareDisplay = FareDisplay(addressFromThePin, 2, null, subtitleOneLiner),
        actionableText = if (allowPreBooking) actionable else null
    )
}
