package app.deliveryorder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.theme.Dimens
import app.ui.components2.InputField
import app.ui.components2.InputFieldHeader
import app.ui.components2.PrimaryButton
import app.ui.components2.SimpleCell
import com.belronex.passengerapp.R
import kotlinx.coroutines.launch

/**
 * The delivery order screen: the view model's form, with the book button that saves the delivery
 * details and requests the delivery.
 */
@Composable
fun DeliveryOrderScreen(viewModel: DeliveryOrderViewModel) {
    val state by viewModel.uiState.collectAsState()
    val button = PrimaryButtonModel(
        title = viewModel.getApplication<android.app.Application>().getString(R.string.booking_book_now),
        isLoading = state.isBookButtonLoading,
        onClick = { viewModel.viewModelScope.launch { viewModel.prepareAndSendDeliveryRequest() } },
    )
    DeliveryOrderFormFields(
        state.pickupAddress, state.deliveryAddress, state.orderReference, state.name,
        state.currentPaymentMethod, state.schedule, button,
    )
}

/** The form: both addresses (a tap opens their search), the order reference and name, the payment method (a tap opens the payment list), the schedule and the button. */
@Composable
fun DeliveryOrderFormFields(
    pickupAddress: InputFieldModel,
    deliveryAddress: InputFieldModel,
    orderReference: InputFieldModel,
    name: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    schedule: DeliveryScheduleModel,
    button: PrimaryButtonModel,
) {
    Column(modifier = Modifier.padding(horizontal = Dimens.SheetHorizontalPadding)) {
        InputFieldHeader(Modifier.fillMaxWidth(), true, pickupAddress)
        InputFieldHeader(Modifier.fillMaxWidth(), true, deliveryAddress)
        InputField(orderReference, Modifier.fillMaxWidth())
        InputField(name, Modifier.fillMaxWidth())
        paymentMethod?.let { cell -> SimpleCell(Modifier.clickable { cell.cellModel.onClick?.invoke() }, cell.cellModel) }
        DeliveryOrderScheduleSection(Modifier.fillMaxWidth(), schedule)
        PrimaryButton(modifier = Modifier.fillMaxWidth(), model = button)
    }
}

/** The scheduled date and the button that opens the date selection, when scheduling is on. */
@Composable
fun DeliveryOrderScheduleSection(modifier: Modifier, schedule: DeliveryScheduleModel) {
    if (!schedule.isVisible) return
    Column(modifier = modifier) {
        schedule.scheduledDate?.let { Text(it) }
        PrimaryButton(model = schedule.scheduleButton)
    }
}

/**
 * The order form in the compiled form its restart lambda ([StatefulComposable]) calls: nothing
 * while not visible; the toolbar's title, then the form, its book button loading while the
 * request is sent and disabled while the form is not enabled.
 */
fun DeliveryOrderContent(
    isVisible: Boolean,
    isEnabled: Boolean,
    isBookButtonLoading: Boolean,
    toolbar: ToolbarModel,
    pickupAddress: InputFieldModel,
    deliveryAddress: InputFieldModel,
    orderReference: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    name: InputFieldModel,
    schedule: DeliveryScheduleModel,
    button: PrimaryButtonModel,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-1_548_202_871)
    if (isVisible) {
        toolbar.title?.let { Text(it) }
        DeliveryOrderFormFields(
            pickupAddress, deliveryAddress, orderReference, name, paymentMethod, schedule,
            button.copy(isLoading = isBookButtonLoading, isEnabled = isEnabled && button.isEnabled),
        )
    }
    composer.endRestartGroup()?.updateScope(
        StatefulComposable(
            isVisible, isEnabled, isBookButtonLoading, toolbar, pickupAddress, deliveryAddress,
            orderReference, paymentMethod, name, schedule, button, changed, changed1,
        ) as (Composer, Int) -> Unit
    )
}
