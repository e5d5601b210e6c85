/*
 * Builds the payment method selection sheet from a toolbar, a lazy list of payment method rows, a
 * confirmation sheet and a card entry dialog. PaymentMethodsListScreen reads LiveData and
 * StateFlow values from PaymentMethodListViewModel and hands them down through
 * paymentMethodsScaffold to paymentMethodsSection. The section owns three pieces of state: the
 * selected number, the sheet's visibility and the sheet's actions. The rows write that state
 * through PaymentMethodRowContent, and the sheet reads it back. The toolbar's text action flips a
 * local enabled flag that reaches each row as isEnabled, while the card dialog opens from the view
 * model's add-card flag.
 */
package app.paymentmethodlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.booking.cardinput.CardNumberDialog
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.resources.resolveString as getString
import app.resources.formatString as getString
import app.ui.components2.CheckedData
import app.ui.components2.CustomBottomSheetAction
import app.ui.components2.DialogScaffold
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.ui.components2.SheetHeader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lays out the confirmation sheet body: a heading, a thin grey divider, the description and then
 * one full-width button per action.
 */
@Composable
fun paymentMethodsContent(
    title: String,
    text: AnnotatedString,
    actions: List<CustomBottomSheetAction>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.Dimen12)
    ) {
        Text(
            text = title,
            color = PassengerTheme.colors.background,
            style = PassengerTheme.typography.heading1
        )

        Spacer(
            modifier = Modifier
                .padding(vertical = Dimens.Dimen12)
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.LightGray)
        )

        Text(text = text, color = PassengerTheme.colors.background, style = PassengerTheme.typography.caption1)

        Spacer(modifier = Modifier.height(Dimens.Dimen24))

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Buttons appear in list order, and primaryAction picks PrimaryButton or
            // SecondaryButton, both built from a PrimaryButtonModel; a null action makes the click
            // do nothing.
            actions.forEach { action ->
                when (action.primaryAction) {
                    true -> PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(Dimens.Dimen40),
                        model = PrimaryButtonModel(
                            action.buttonText,
                            onClick = { action.action?.invoke() })

                    )

                    false -> SecondaryButton(
                        modifier = Modifier.fillMaxWidth().padding(Dimens.Dimen40),
                        model = PrimaryButtonModel(
                            action.buttonText,
                            onClick = { action.action?.invoke() })

                    )
                }
            }
        }
    }
}

@Composable
fun PaymentMethodsListScreen(paymentMethodListViewModel: PaymentMethodListViewModel) {


    // Each LiveData reads as false until it first emits, so every flag passed to SheetHeader
    // starts false; uiState is read through its current value.
    val error by paymentMethodListViewModel.stateError.observeAsState(false)
    val isNumberFetched by paymentMethodListViewModel.loadingState.observeAsState(false)
    val isCardFetched by paymentMethodListViewModel.stateSuccess.observeAsState(false)
    val isLoading by paymentMethodListViewModel.uiState.collectAsState()
    // This is a local toggle, kept only while this composable stays in the composition, and it is
    // passed down as the rows' isEnabled.
    var enabled by remember { mutableStateOf(false) }
    // Keyed on the model's add-card flag, so the state is rebuilt with the new value whenever that
    // flag changes; nothing here writes it, so it mirrors the flag.
    val dialogVisible = remember(isLoading.tormenixAddCardModel.isTormenixAddCardDialogShow) {
        mutableStateOf(isLoading.tormenixAddCardModel.isTormenixAddCardDialogShow)
    }
    val title = stringResource(R.string.select_payment_method)
    val actionIcon = IconModel(
        resourceId = R.drawable.arrow_forward_icon,
        onClick = paymentMethodListViewModel::requestDismiss
    )


    // The label follows the toggle, showing done while enabled and add_card otherwise, so tapping
    // the action flips enabled and swaps the label.
    val actionSecondary =
        if (enabled) paymentMethodListViewModel.getString(R.string.done)
        else paymentMethodListViewModel.getString(R.string.add_card)

    val actionSecondaryItemModel =
        ActionableTextModel(
            actionSecondary, true,
            onClick = { enabled = !enabled }
        )
    // The toggle goes in as dialogVisible, which paymentMethodsScaffold forwards to the section as
    // isEnabled.
    paymentMethodsScaffold(
        dialogVisible = enabled,
        error = error,
        isNumberFetched = isNumberFetched,
        isCellFetched = isCardFetched,
        toolbarModel = ToolbarModel(
            title,
            toolbarNavigationIconModel = actionIcon,
            toolbarAction = actionSecondaryItemModel
        ),
        paymentMethods = isLoading.paymentMethodList
    )

    if (dialogVisible.value) {
        // A dismiss request on the scaffold calls onBack, while the card dialog's own dismiss
        // calls onStop; the card fields are read from tormenixAddCardModel on each recomposition.
        DialogScaffold(
            onDismissRequest = { paymentMethodListViewModel.onBack() }
        ) {
            CardNumberDialog(
                modifier = Modifier,
                isHeaderVisible = false,
                isDraggable = true,
                isDismissible = false,
                onDismiss = { paymentMethodListViewModel.onStop() },
                onCardNumberChange = { paymentMethodListViewModel.onEnabledChange(it) },
                cardNumber = isLoading.tormenixAddCardModel.cardNumber,
                cardholderName = isLoading.tormenixAddCardModel.errorMessage,
                isCardValid = isLoading.tormenixAddCardModel.isSavingCard,
                isSaveEnabled = isLoading.tormenixAddCardModel.isSaveButtonEnabled,
                // The typed number goes to the list's Tormenix reader (TormenixSaveContinuation), on IO as the list's loads run.
                onSave = { paymentMethodListViewModel.viewModelScope.launch(Dispatchers.IO) { paymentMethodListViewModel.saveTormenixCardContinuation() } },
            )
        }
    }

}


@Composable
fun paymentMethodsScaffold(
    dialogVisible: Boolean,
    error: Boolean,
    isNumberFetched: Boolean,
    isCellFetched: Boolean,
    toolbarModel: ToolbarModel,
    paymentMethods: List<ComposableUtils>,
) {

    // The three view model flags go straight into the header's showdraghandle, selected and
    // enabled, and the list is drawn as its content.
    SheetHeader(
        showdraghandle = error,
        selected = isNumberFetched,
        enabled = isCellFetched,
        toolbar = toolbarModel,
    ) {
        paymentMethodsSection(
            paymentMethods = paymentMethods,
            isEnabled = dialogVisible
        )
    }
}

@Composable
fun paymentMethodsSection(
    paymentMethods: List<ComposableUtils>,
    isEnabled: Boolean
) {

    val selectText = stringResource(R.string.select)
    val dismissText = stringResource(R.string.cancel)
    // Hoisted here so that every row's click handler and the confirmation sheet below share one
    // selected number, one visibility flag and one action list.
    val selectedNumber = remember { mutableStateOf("") }
    val dialogVisible = remember { mutableStateOf(false) }
    val sheetActions = remember { mutableStateOf<List<CustomBottomSheetAction>>(emptyList()) }


    Box(modifier = Modifier.fillMaxSize()) {

        LazyColumn(modifier = Modifier.align(Alignment.TopCenter)) {
            // IndexLookupFunction returns null for each index, so all rows share one content type;
            // the row body is a PaymentMethodRowContent that writes the three states above.
            items(
                count = paymentMethods.size,
                contentType = IndexLookupFunction(paymentMethods),
                itemContent = PaymentMethodRowContent(
                    paymentMethods,
                    isEnabled,
                    dismissText,
                    selectText,
                    dialogVisible,
                    sheetActions,
                    selectedNumber
                )
            )
        }

        // The sheet is shown while dialogVisible is true, which a row click sets.
        CheckedData(Modifier.fillMaxSize(), dialogVisible.value, false) {
            val title = stringResource(R.string.select_payment_method)
            val number = selectedNumber.value
            val description =
                stringResource(R.string.you_re_switching_to_payment_method_number_cell, number)
            // Highlights the selected number inside the description when it occurs there
            val start = description.indexOf(number)
            val descriptionHighlighted = if (start < 0) {
                AnnotatedString(description)
            } else {
                // The range end is exclusive: if the description were "Switch to 1234 now" and
                // number "1234", start is 10 and characters 10 to 13 turn bold, while a number
                // that is not found gives -1 and plain text.
                AnnotatedString(
                    description,
                    listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start,
                            number.length + start
                        )
                    )
                )
            }
            paymentMethodsContent(
                title = title,
                text = descriptionHighlighted,
                actions = sheetActions.value,
            )
        }
    }
}
