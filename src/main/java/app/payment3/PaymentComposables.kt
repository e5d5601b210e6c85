/*
 * Builds the payment picker dialog. paymentScreen reads a PaymentPickerDialogViewModel's state
 * flow, refreshes it on each resume through observeLifecycle, and passes the loading state and
 * methods to paymentSheetContent, which wraps Payment2AnimatedContent in a full-screen dialog.
 * paymentOptionsList turns the methods into cell models (headers, personal items, an action row
 * and business items) and renders each through ModelContent. Tapping a method does not select it
 * at once: the method is stored as pending and showAlertDialog opens, and only OK confirms it to
 * the view model and the caller.
 */
@file:JvmName("PaymentComposables")

package app.payment3

import app.R
import app.parcel.PaymentMethod2
import app.parcel.getDisplayTitle
import app.parcel.getFullDescription
import app.parcel.getInvalidCardMessage
import app.parcel.getShortDescription
import app.parcel.isBusinessAccount
import app.parcel.isPersonalPayment
import app.coupon.cell.CellModel
import app.coupon.cell.HeaderCellModel
import app.coupon.cell.IconModel
import ui.StringResolver.getCardBrandIcon as getIcon
import app.paymentmethodlist.PaymentMethodActionModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.paymentmethodlist.PaymentMethodListCallbacks
import app.ui.components2.ModelContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Back presses and taps outside go through onDismiss, just like the cancel button, so callers
 * handle every exit that is not a confirm in one place.
 */
@Composable
fun showAlertDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    message: String
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) }
    )
}

/**
 * The latest onEvent and owner are held in rememberUpdatedState, so the observer always calls the
 * newest lambda without being registered again on each recomposition.
 */
@Composable
fun observeLifecycle(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    val currentOnEvent = rememberUpdatedState(onEvent)
    val currentOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // The effect is keyed on the owner. A new owner disposes the old registration before the
    // observer is added to the new lifecycle.
    DisposableEffect(currentOwner.value) {
        val lifecycle = currentOwner.value!!.lifecycle
        // The adapter gets the state holder rather than the lambda itself, so later updates to
        // onEvent reach it.
        val observer = LifecycleObserverAdapter(currentOnEvent as MutableState<*>)
        // Adding an observer to a lifecycle that has already advanced replays the events up to its
        // current state. A resumed owner therefore delivers ON_RESUME at once.
        lifecycle.addObserver(observer)

        LifecycleDisposable(lifecycle, observer)
    }
}

/**
 * Rows are built in a fixed order: the methods header, personal items, the pay_private action row,
 * then an optional business header and the business items. The two filters are independent, so a
 * method matching both appears in both sections, and one matching neither appears in none.
 */
@Composable
fun paymentOptionsList(
    modifier: Modifier = Modifier,
    options: List<PaymentMethod2>,
    selectedOption: PaymentMethod2?,
    onOptionSelected: (PaymentMethod2) -> Unit,
    onActionClick: () -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    )
    {
        // filterTo keeps the input order within each section.
        val personalOptions = options.filterTo(ArrayList()) { it.isPersonalPayment }
        val businessOptions = options.filterTo(ArrayList()) { it.isBusinessAccount }
        val hasBusinessAccounts = businessOptions.isNotEmpty()
        // The list is typed by the shared PaymentMethodListCallbacks supertype so that headers,
        // items and the action row can sit in one list.
        val paymentMethodsList = ArrayList<PaymentMethodListCallbacks>()
        paymentMethodsList.add(
            HeaderCellModel(
                stringResource(R.string.payment_methods),
                stringResource(R.string.select_payment_method)
            )
        )
        paymentMethodsList.addAll(buildOptionItems(personalOptions, selectedOption, onOptionSelected))
        // The action row is added every time, even when there are no personal methods.
        paymentMethodsList.add(
            PaymentMethodActionModel(
                stringResource(R.string.pay_private),
                R.drawable.ic_close,
                onActionClick
            )
        )

        // The business section only gets a header when it has entries
        if (hasBusinessAccounts) {
            paymentMethodsList.add(
                HeaderCellModel(
                    stringResource(R.string.sponsored_transportation),
                    null
                )
            )
        }
        // With no business methods this adds nothing, so the list ends at the action row.
        paymentMethodsList.addAll(buildOptionItems(businessOptions, selectedOption, onOptionSelected))


        // Each model is composed with its list index. For example, with one personal and one
        // business method, the business item gets index 4: header 0, personal 1, action 2,
        // business header 3.
        paymentMethodsList.forEachIndexed { index, model ->
            ModelContent(Modifier.fillMaxWidth(1f), model, false, index, null, currentComposer, 0, 0)
        }


    }




}


/**
 * This is composable only because it reads LocalContext to resolve the texts. A method is marked
 * selected when its id equals the selected method's id, and a null selection marks none.
 */
@Composable
fun buildOptionItems(
    options: ArrayList<PaymentMethod2>,
    selectedOption: PaymentMethod2?,
    onOptionSelected: (PaymentMethod2) -> Unit
): ArrayList<PaymentMethodItemModel> {

    val context = LocalContext.current

    // The list is presized to options.size because each method yields exactly one item in the same
    // order. Each onClick closes over its own method.
    return options.mapTo(ArrayList(options.size)) { payment ->
        PaymentMethodItemModel(
            cellModel = CellModel(
                id = payment.id,
                title = payment.getDisplayTitle(context),
                subtitle = payment.getFullDescription(context),
                contentDescription = payment.getShortDescription(context),
                startIcon = IconModel(
                    resourceId = payment.getIcon(),
                ),
                error = payment.getInvalidCardMessage(context),
                onClick = {
                    onOptionSelected(payment)
                },
            ),
            isSelected = payment.id == selectedOption?.id
        )
    }

}

/**
 * Holds the state of the confirm dialog. A tapped method reaches onPaymentSelected only after OK
 * is pressed.
 */
@Composable
fun paymentScreen(
    selectedPaymentMethod: PaymentMethod2?,
    onPaymentSelected: (PaymentMethod2) -> Unit,
    onDismiss: () -> Unit,
) {
    val viewModel = viewModel<PaymentPickerDialogViewModel>()
    // The filter is set again on each recomposition, to one that keeps every method.
    viewModel.methodFilter = { methods -> methods.filter { true } }

    // Recomposes whenever the view model emits a new state.
    val state by viewModel.stateFlow.collectAsState()

    // The refresh runs on every resume, including the first, because the observer receives
    // ON_RESUME replayed from a resumed owner.
    observeLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refresh()
        }
    }

    // These use remember, not rememberSaveable, so the pending method and the open dialog are lost
    // if the activity is recreated.
    var pendingMethod by remember { mutableStateOf<PaymentMethod2?>(null) }
    var showDialog by remember { mutableStateOf(false) }

    // The dialog stays in composition while this flag is true; OK and cancel set it back to false.
    // Cancel hands on the empty method, on which the callers close the picker.
    if (showDialog) {
        showAlertDialog(
            onDismiss = {
                showDialog = false
                onPaymentSelected(PaymentMethod2.PaymentMethod2Source.Empty)
            },
            onConfirm = {
                showDialog = false
                pendingMethod?.let { method ->
                    viewModel.onMethodConfirmed(method)
                    // The view model hears of the confirmation first, then the caller. With no
                    // pending method, OK only closes the dialog.
                    onPaymentSelected(method)
                }
            },
            title = stringResource(R.string.remove_card),
            message = stringResource(R.string.remove_card_message)
        )
    }

    // Destructures the state's first two components: the loading state, then the methods.
    val (loadingState, methods) = state



    // Taps on a method open the confirm dialog rather than calling onPaymentSelected directly.
    paymentSheetContent(
        loadingState = loadingState,
        paymentMethods = methods,
        selectedPaymentMethod = selectedPaymentMethod,
        onMethodSelected = { method ->
            pendingMethod = method
            showDialog = true
        },
        onActionClick = { viewModel.onActionButtonClick() },
        onDismiss = onDismiss,
    )
}


/**
 * Holds no state. With usePlatformDefaultWidth off and a fillMaxSize Surface, the dialog covers
 * the whole window, and back presses or taps outside call onDismiss.
 */
@Composable
fun paymentSheetContent(
    loadingState: LoadingState,
    paymentMethods: List<PaymentMethod2>,
    selectedPaymentMethod: PaymentMethod2?,
    onMethodSelected: (PaymentMethod2) -> Unit,
    onActionClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Payment2AnimatedContent(
                options = paymentMethods,
                selectedOption = selectedPaymentMethod,
                onOptionSelected = onMethodSelected,
                onActionClick = onActionClick,
                loadingState = loadingState
            )
        }
    }
}
