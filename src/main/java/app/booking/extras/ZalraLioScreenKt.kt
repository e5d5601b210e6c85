/*
 * Shows a full-screen picker of optional booking extras, driven by the state of ZalraLioViewModel.
 * ZalraLioScreen collects the view model's uiState, asks it once to load extras from the caller's
 * inputs, and refetches the fare whenever the extras list changes. It passes plain values and
 * callbacks down to ZalraLioContent. ZalraLioContent maps the loading state onto StateScaffold
 * and, once loaded, shows the rows, a fare footer and a confirm button. Each toggle goes back to
 * the view model as a string, and confirm hands the caller the view model's current selection.
 */
package app.booking.extras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import booking.Booking
import booking.OutboundOption
import components.ActionButton
import app.booking.error.LoadingIndicator
import components.StateScaffold
import extra.BookingExtra
import app.payment3.LoadingState
import app.theme.AppTheme
import app.theme.Dimens
import toolbar.ToolbarNavigationIconModel
import uimodels.ButtonModel
import app.coupon.model.ToolbarModel

/**
 * Stateful entry point; the default viewModel() gives the instance scoped to the nearest
 * ViewModelStoreOwner, so recompositions keep the same state.
 */
@Composable
internal fun ZalraLioScreen(
    extrasModel: ZalraLioViewModel = viewModel(),
    onConfirm: (List<BookingExtra>) -> Unit,
    listOfAvailableExtras: List<BookingExtra>,
    selectedExtras: List<BookingExtra>?,
    currencyCode: String,
    outboundOption: OutboundOption?,
    roadTripParams: Booking?,
    onDismiss: () -> Unit,
)
{
    val extrasState by extrasModel.uiState.collectAsState()

    // Keyed on Unit, so loading runs only when the screen enters composition; later changes to
    // these parameters do not trigger a reload.
    LaunchedEffect(Unit) {
        extrasModel.loadExtras(listOfAvailableExtras, selectedExtras, currencyCode, outboundOption, roadTripParams)
    }

    // Recalculate the fare whenever the list of extras changes
    LaunchedEffect(extrasState.extras) {
        // This also runs on first composition with the initial extras. A new list equal to the old
        // one does not restart it, because effect keys are compared by equality.
        extrasModel.fetchFare()
    }

    ZalraLioContent(
        loadingState = extrasState.loadingState,
        extras = extrasState.extras,
        fareEstimate = extrasState.fareEstimate,
        isFareLoading = extrasState.isFareLoading,
        onExtraSelected = { extrasModel.onExtraToggled(it) },
        onConfirm = { onConfirm(extrasModel.selectedExtras()) },
        onDismiss = onDismiss,
    )
}

/**
 * Holds no state of its own and takes only values and callbacks, so it can be driven without the
 * view model.
 */
@Composable
internal fun ZalraLioContent(
    loadingState: LoadingState,
    extras: List<ExtraItem>,
    fareEstimate: String,
    isFareLoading: Boolean,
    onExtraSelected: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
)
{
        // Each flag tests for one state only. If loadingState has any other value, all three flags
        // are false.
        StateScaffold(
            modifier = Modifier
                .fillMaxSize(),
            isLoading = loadingState == LoadingState.Loading,
            isContent = loadingState == LoadingState.Loaded,
            isError = loadingState == LoadingState.Error,
            toolbarModel = ToolbarModel(
                title = stringResource(R.string.booking_options_screen),
                shouldCapitalizeTitle = false,
                subtitle = stringResource(R.string.txt_optional_extras),
                toolbarNavigationIconModel = ToolbarNavigationIconModel(
                    resourceId = R.drawable.ic_close_24,
                    contentDescription = stringResource(R.string.credit_card_form_close),
                    onClick = onDismiss
                )
            ),
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
        ) {
            // Content is drawn only in Loaded, whatever the scaffold does with its content slot in
            // the other states.
            if (loadingState == LoadingState.Loaded)
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // weight(1f) gives the list the height left over, keeping the fare footer and
                    // button below it.
                    LazyColumn(
                        modifier = Modifier.weight(1f)
                    ) {
                        items(extras) { extra ->
                            ExtraRow(
                                extra = extra,
                                onExtraSelected = onExtraSelected
                            )
                        }
                    }
                    FareEstimate(
                        text = fareEstimate,
                        isLoading = isFareLoading,
                    )
                    // The button is always enabled and never shows loading, so confirm can be
                    // tapped while the fare is still being fetched.
                    ActionButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("confirmButton"),
                        button = ButtonModel(
                            label = stringResource(R.string.confirm),
                            isLoading = false,
                            isEnabled = true,
                            onClick = onConfirm
                        )
                    )
                }
            }
        }
}

/**
 * Footer that shows a divider, then a label with either a spinner or the fare text while isLoading
 * is false.
 */
@Composable
internal fun FareEstimate(
    text: String,
    isLoading: Boolean
)
{
    Divider(
        color = AppTheme.colors.divider,
        thickness = 2.dp
    )
    Row(
        modifier = Modifier
            .padding(Dimens.screenPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the fare value use the same colour.
        val colorScheme = MaterialTheme.colors.g()
        Text(
            text = "Fare estimate",
            color = colorScheme,
            style = AppTheme.typography.body.bold
        )

        if (isLoading)
        {
            LoadingIndicator()
        } else
        {
            Text(
                text = text,
                color = MaterialTheme.colors.g(),
                style = AppTheme.typography.body.bold
            )
        }
    }

    // Leaves fixed space between the footer and the confirm button below it.
    Spacer(modifier = Modifier.height(Dimens.spacerHeight))
}
