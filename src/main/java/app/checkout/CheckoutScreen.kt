package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.coupon.model.PrimaryButtonModel
import app.parcel.getDisplayTitle
import app.ui.components2.PrimaryButton
import com.belronex.passengerapp.R

/**
 * The pairing's checkout, as the finalization fragment shows it (from its view model's state
 * and PairingComposables): the title and logo, the paired
 * driver and vehicle, the destination (a tap chooses it; without one the inline error shows), the
 * payment method (a tap chooses another), the fare, and the button that confirms the booking.
 */
@Composable
fun CheckoutScreen(viewModel: PairingFinalizationViewModelImpl) {
    val composer = currentComposer
    Column(modifier = Modifier.fillMaxWidth()) {
        PairingComposables.pairingLogo.invoke(composer, 0)
        PairingComposables.pairingTitle.invoke(composer, 0)
        val driver by viewModel.uiState.observeAsState()
        driver?.line1?.let { Text(it) }
        driver?.line2?.let { Text(it.toString()) }
        val vehicle by viewModel.bottomSheetState.observeAsState()
        listOfNotNull(vehicle?.reference, vehicle?.driverId, vehicle?.plate, vehicle?.registrationPlate)
            .filter { it.canShowProperty }.forEach { Text(it.property.orEmpty()) }
        Column(modifier = Modifier.testTag("CheckoutDestination").clickable { viewModel.onDestinationClicked() }) {
            PairingComposables.pairingHintIcon.invoke(composer, 0)
            Text(viewModel.phoneNumberState.observeAsState().value ?: stringResource(R.string.destination))
            viewModel.errorDialogState.observeAsState().value?.error?.let { Text(it) }
        }
        Column(modifier = Modifier.testTag("CheckoutPayment").clickable { viewModel.onPaymentClicked() }) {
            val payment = viewModel.paymentMethodState.observeAsState().value
            Text(payment?.getDisplayTitle(viewModel.context) ?: stringResource(R.string.select_payment_method))
        }
        viewModel.fareState.observeAsState().value?.let { Text(it.displayValue) }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("CheckoutConfirm"),
            model = PrimaryButtonModel(title = stringResource(R.string.confirm), onClick = viewModel::onActionClicked),
        )
    }
}
