/*
 * Renders the screen for editing a prebooking. EditPrebookingScreen reads the LiveData and
 * StateFlow streams of EditPrebookingViewModel as Compose state and passes plain values to
 * EditPrebookingContent. That composable places a scrolling form above a button column inside a
 * toolbar scaffold. User actions go back to the view model through three callbacks: changing the
 * payment method, showing or hiding the extras selection, and picking an extra. The form shows
 * each section only while its value is non-null, and it keeps two pieces of local state with
 * remember: whether the payment selector is open and which title text it last scrolled to.
 */
package app.prebooking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.extras.ExtrasItemModel
import app.booking.model.FlightInfoModel
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.parcel.FixedPaymentMethod
import app.parcel.PaymentMethod2
import app.parcel.getDescription
import app.paymentmethodlist.PaymentMethodItemModel
import ui.StringResolver.getCardBrandIcon
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.components2.DialogScaffold
import app.ui.components2.ExtrasList
import app.ui.components2.FlightInfo as FlightInfoSection
import app.ui.components2.FormInputWithAction as InputField
import app.ui.components2.showStyledBanner as MessageBanner
import app.lorbetec.hilt.PaymentMethodItem
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.ui.components2.ToolbarScaffold
import app.ui.price.PriceSection
import kotlinx.coroutines.launch

/**
 * Each observeAsState default is what the screen shows before its LiveData first emits, for
 * example ToolbarModel() for the toolbar and a flight info with totalPassengers "1". Streams
 * observed without a default start as null, which hides their sections in the form.
 */
@Composable
fun EditPrebookingScreen(
    viewModel: EditPrebookingViewModel,
    modifier: Modifier,
    onDismissRequest: (() -> Unit)?
) {
    val isLoading by viewModel.getLoadingStateForUi().observeAsState(false)
    // Reads the current uiState value. collectAsState subscribes to the flow, so a change to
    // extrasViewState.isLoading recomposes the screen and updates the toolbar's price loading
    // flag.
    val isPriceLoading = viewModel.uiState.collectAsState().value.extrasViewState.isLoading
    val isAddressLoading = false
    val toolbarState by viewModel.toolbarState.observeAsState(ToolbarModel())
    // There is no default here, so the payment section stays hidden until the view model emits a
    // payment method.
    val priceState by viewModel.priceState.observeAsState()
    val infoMessageState by viewModel.infoMessage.observeAsState()
    val dateItemState by viewModel.dateItem.observeAsState(InputFieldModel())
    val addressItemsState by viewModel.addressItems.observeAsState(emptyList())
    val flightInfoState by viewModel.flightInfoState.observeAsState(
        FlightInfoModel(totalPassengers = "1")
    )
    // A null vehicle state hides the price section, and a null title text hides the trailing text
    // and its auto-scroll.
    val vehicleState by viewModel.vehicleState.observeAsState()
    val titleTextState by viewModel.titleText.observeAsState()
    // Until cancelButton emits, this passes a model with an empty label and a no-op click, so the
    // secondary button is composed but does nothing.
    val loadingState by viewModel.cancelButton.observeAsState(PrimaryButtonModel("", onClick = {}))
    val saveButtonState by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = {}))

    // extrasState comes from the same uiState flow as isPriceLoading above, so both reflect one
    // snapshot of extrasViewState.
    val state = viewModel.uiState.collectAsState()
    val extrasState = state.value.extrasViewState

    // The callbacks map in order: onFirstAction to onPaymentMethodChange, onSecondAction to
    // setExtrasSelectionVisible, and onThirdAction to onExtraSelected.
    EditPrebookingContent(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        isLoading = isLoading,
        isPriceLoading = isPriceLoading,
        isAddressLoading = isAddressLoading,
        toolbarState = toolbarState,
        selectedPaymentMethod = priceState,
        banner = infoMessageState,
        dateItem = dateItemState,
        addressItems = addressItemsState,
        flightInfo = flightInfoState,
        priceItem = vehicleState,
        titleText = titleTextState,
        extrasState = extrasState,
        loadingState = loadingState,
        saveButtonState = saveButtonState,
        onFirstAction = viewModel::onPaymentMethodChange,
        onSecondAction = viewModel::setExtrasSelectionVisible,
        onThirdAction = viewModel::onExtraSelected
    )
}

/**
 * Editable prebooking screen for the given booking.
 */
@Suppress("LongParameterList")
@Composable
fun EditPrebookingContent(
    modifier: Modifier,
    onDismissRequest: (() -> Unit)?,
    isLoading: Boolean,
    isPriceLoading: Boolean,
    isAddressLoading: Boolean,
    toolbarState: ToolbarModel,
    selectedPaymentMethod: PaymentMethod2?,
    banner: BannerModel?,
    dateItem: InputFieldModel,
    addressItems: List<AddressInputFieldModel>,
    flightInfo: FlightInfoModel?,
    priceItem: VehicleState?,
    titleText: String?,
    extrasState: ExtrasViewState?,
    loadingState: PrimaryButtonModel?,
    saveButtonState: PrimaryButtonModel,
    onFirstAction: (PaymentMethod2) -> Unit,
    onSecondAction: (Boolean) -> Unit,
    onThirdAction: (ExtrasItemModel) -> Unit,
) {

    // The scaffold receives all three loading flags with the toolbar model. Its content is a
    // full-size column split between the form and the buttons.
    ToolbarScaffold(modifier, isLoading, isPriceLoading, isAddressLoading, toolbarState) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the form all the height the buttons leave free. The buttons stay at
            // the bottom while the form scrolls on its own.
            PrebookingFormSection(
                modifier = Modifier.weight(1f),
                selectedPaymentMethod = selectedPaymentMethod,
                banner = banner,
                inputFieldModel = dateItem,
                addressItems = addressItems,
                flightInfo = flightInfo,
                priceItem = priceItem,
                titleText = titleText,
                extrasState = extrasState,
                onFirstAction = onFirstAction,
                onSecondAction = onSecondAction,
                onThirdAction = onThirdAction
            )
            PrebookingButtons(
                modifier = Modifier,
                loadingState = loadingState,
                saveButtonState = saveButtonState
            )
        }
    }
    onDismissRequest?.invoke()
}

/**
 * The secondary button appears only when loadingState is non-null. The primary save button is
 * always shown, and the two are spaced by itemSpacing.
 */
@Composable
internal fun PrebookingButtons(
    modifier: Modifier,
    loadingState: PrimaryButtonModel?,
    saveButtonState: PrimaryButtonModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // The secondary button uses textPrimary for both its content and its border.
        if (loadingState != null) SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = loadingState,
            contentColor = AppTheme.colors.textPrimary,
            borderColor = AppTheme.colors.textPrimary
        )
        PrimaryButton(Modifier.fillMaxWidth(), saveButtonState)
    }
}

/**
 * The sections are emitted top to bottom: date field, address fields with optional action icons,
 * flight info, payment method, banner, price, extras and title text. Each optional section is
 * skipped when its input is null.
 */
@Suppress("LongParameterList")
@Composable
fun PrebookingFormSection(
    modifier: Modifier,
    selectedPaymentMethod: PaymentMethod2?,
    banner: BannerModel?,
    inputFieldModel: InputFieldModel,
    addressItems: List<AddressInputFieldModel>,
    flightInfo: FlightInfoModel?,
    priceItem: VehicleState?,
    titleText: String?,
    extrasState: ExtrasViewState?,
    onFirstAction: (PaymentMethod2) -> Unit,
    onSecondAction: (Boolean) -> Unit,
    onThirdAction: (ExtrasItemModel) -> Unit,
) {
    // scrollState is shared between the scrolling column and the title text's auto-scroll. The
    // coroutine scope runs that scroll animation outside composition.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The context is needed by getDescription to build the payment method title.
    val context = LocalContext.current

    // The dialog is driven only by the view model's flag. Dismissing it calls
    // onSecondAction(false) so the view model clears the flag; without that call the dialog would
    // reappear on the next recomposition.
    if (extrasState?.isExtrasSelectionVisible == true) {
        DialogScaffold(
            onDismissRequest = { onSecondAction(false) }
        ) {
            ExtrasSelectionContent(extrasState, onThirdAction, onSecondAction)
        }
    }

    Column(modifier = modifier.verticalScroll(scrollState)) {
        InputField(
            Modifier.padding(bottom = Dimens.itemSpacing),
            true,
            inputFieldModel
        )
        // Fields appear in list order, one per address item, and an empty list shows none.
        addressItems.forEach {
            InputField(
                Modifier.padding(bottom = Dimens.itemSpacing),
                true,
                it.inputFieldModel
            )
            // The row's action (the pickup's add-via icon) under its field.
            it.action?.let { action -> Image(painterResource(action.resourceId), action.contentDescription, Modifier.clickable { action.onClick?.invoke() }) }
        }

        if (flightInfo != null) {
            // The header text is looked up by resource id and uppercased. The payment and price
            // sections below use the same header pattern: label text, then a divider.
            val flightInfoTitle = stringResource(2131951976).uppercase()
            Text(
                text = flightInfoTitle,
                modifier = Modifier.padding(bottom = Dimens.headerSpacing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label
            )
            Divider(color = AppTheme.colors.surfaceVariant)
            FlightInfoSection(
                Modifier.padding(top = Dimens.contentSpacing, bottom = Dimens.headerSpacing),
                flightInfo
            )
        }

        if (selectedPaymentMethod != null) {
            val paymentTitle = stringResource(2131951977).uppercase()
            Text(
                text = paymentTitle,
                modifier = Modifier.padding(bottom = Dimens.headerSpacing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label
            )
            Divider(color = AppTheme.colors.surfaceVariant)
            // Because remember sits inside this if, the expanded flag resets to false whenever the
            // payment section leaves composition and later returns.
            var paymentMethodExpanded by remember { mutableStateOf(false) }

            // The selector opens above the row. Choosing a method forwards it to onFirstAction and
            // collapses the selector, so the row shows the new method once the view model emits
            // it.
            AnimatedVisibility(
                visible = paymentMethodExpanded
            ) {
                PaymentMethodSelection(
                    selectedPaymentMethod = selectedPaymentMethod,
                    onPaymentMethodSelected = {
                        onFirstAction(it)
                        paymentMethodExpanded = false
                    }
                )
            }

            val shape = AppTheme.shapes.small
            // The background and the border use the same surfaceVariant colour and shape. The
            // row's click toggles the selector open or closed.
            Box(
                modifier = Modifier
                    .padding(vertical = Dimens.headerSpacing)
                    .background(AppTheme.colors.surfaceVariant, shape)
                    .border(1.dp, AppTheme.colors.surfaceVariant, shape)
                    .then(
                        // A fixed payment method cannot be changed, so the row is not clickable
                        if (selectedPaymentMethod !is FixedPaymentMethod) {
                            Modifier.clickable { paymentMethodExpanded = !paymentMethodExpanded }
                        } else {
                            Modifier
                        }
                    )
            ) {
                // The icon comes from the card brand, and the title from getDescription with false
                // as its second argument.
                val icon = IconModel(selectedPaymentMethod.getCardBrandIcon())
                val title = selectedPaymentMethod.getDescription(context, false)

                PaymentMethodItem(
                    modifier = Modifier,
                    paymentMethodItemModel = PaymentMethodItemModel(
                        cellModel = CellModel(title = title, startIcon = icon)
                    )
                )
            }
        }

        // The banner sits between the payment and price sections.
        if (banner != null) {
            MessageBanner(
                Modifier.padding(bottom = Dimens.itemSpacing),
                banner,
                2
            )
        }

        if (priceItem != null) {
            val priceTitle = stringResource(2131951979).uppercase()
            Text(
                text = priceTitle,
                modifier = Modifier.padding(bottom = Dimens.headerSpacing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label
            )
            Divider(color = AppTheme.colors.surfaceVariant)
            PriceSection(null, priceItem)
        }

        // The extras list shows only when extras are enabled. A null total fare becomes an empty
        // note, and the list's action opens the selection dialog through onSecondAction(true).
        if (extrasState != null && extrasState.areExtrasEnabled) {
            val note = extrasState.extrasTotalFareViewList ?: ""
            ExtrasList(null, extrasState.attributeExtrasViewList, note) {
                onSecondAction(true)
            }
        }

        if (titleText != null) {
            // Holds the last title text for which a scroll was launched. For example, when
            // titleText changes from "A" to "B", the first layout of "B" finds a mismatch, stores
            // "B" and scrolls; later layouts of "B" launch nothing.
            var scrolledTitle by remember { mutableStateOf<String?>(null) }
            Text(
                text = titleText,
                modifier = Modifier.onGloballyPositioned {
                    // Fires each time the text is laid out or moves; only the first position of
                    // each new title text launches a scroll to the bottom.
                    if (scrolledTitle != titleText) {
                        scrolledTitle = titleText
                        // Animates to the bottom of the column so the newly shown text comes into
                        // view.
                        coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }
                },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
    }
}
