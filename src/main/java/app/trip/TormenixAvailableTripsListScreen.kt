/*
 * Lists the trips available for a query, loading them through the view model once when first
 * composed and rendering whichever loading, error or content state the view model's uiState
 * reports. The public composable collects that state and wraps the view model handlers in
 * remembered lambdas. The private content composable only draws the state and reports clicks. Item
 * taps, the OK button and the close icon go to the view model, which is handed the caller's
 * onTripSelected and onDismiss callbacks.
 */
package app.trip

import app.coupon.cell.IconModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.payment3.LoadingState
import app.ui.components2.PrimaryButton
import app.ui.components2.SheetHeader
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The default viewModel() call gets the instance from the nearest ViewModelStoreOwner, so the same
 * view model and its state outlive recompositions.
 */
@Composable
fun TormenixAvailableTripsListScreen(
    viewModel: TormenixAvailableTripsListViewModel = viewModel(),
    query: String?,
    onTripSelected: (tripId: String, totalSeats: String, remSeats: String) -> Unit,
    onDismiss: () -> Unit
) {

    // Each new state the flow emits recomposes this screen with the fresh copy.
    val screenState by viewModel.uiState.collectAsState()

    // Keyed on Unit, the fetch runs once when the screen enters composition, so a later change of
    // query alone does not trigger a new fetch.
    LaunchedEffect(Unit) {
        viewModel.fetchAvailableTrips(query.orEmpty())
    }

    // Each callback is remembered against the view model and the caller's lambda, so the content
    // keeps the same instance across recompositions until one of those keys changes.
    TormenixAvailableTripsListContent(
        loadingState = screenState.loadingState,
        isOkButtonEnabled = screenState.isOkButtonEnabled,
        tripList = screenState.tripList,
        onItemSelected = remember(viewModel) { viewModel::onItemSelected },
        onConfirm = remember(viewModel, onTripSelected) { {
            viewModel.onConfirm(onTripSelected)
        } },
        onDismiss = remember(onDismiss, viewModel) { {
            viewModel.onDismiss(onDismiss)
        } }
    )

}

/**
 * Maps the single loadingState to SheetHeader's three flags, so each of the Loading, Loaded and
 * Error values turns on only its own flag.
 */
@Composable
private fun TormenixAvailableTripsListContent(
    loadingState: LoadingState,
    isOkButtonEnabled: Boolean,
    tripList: List<TormenixTripTypeItemModel>,
    onItemSelected: (tripId: String, totalSeats: String, remSeats: String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    SheetHeader(
        modifier = Modifier.fillMaxSize(),
        isLoading = loadingState == LoadingState.Loading,
        isContentDisplayed = loadingState == LoadingState.Loaded,
        isError = loadingState == LoadingState.Error,
        toolbarState = ToolbarModel(
            title = stringResource(id = R.string.select_ride_type),
            false,
            endIcon = IconModel(
                resId = app.uikit.R.drawable.ic_close,
                contentDescription = stringResource(id = R.string.close),
                onClick = onDismiss
            )
        ),
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp
    ) {
        // The list and OK button are built only when loaded, and the body emits nothing in the
        // other states.
        if (loadingState == LoadingState.Loaded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // In a Column, weight(1f) gives the list the height left after the button is
                // measured, which keeps the button below the list.
                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {
                    // Rows are addressed by position with no key, so each row's test tag is its
                    // index, e.g. tripTypeItem-0 for the first trip.
                    items(tripList.size) { index ->
                        TormenixTripTypeItem(
                            modifier = Modifier
                                .testTag("tripTypeItem-$index")
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 8.dp),
                            tormenixTripTypeItemModel = tripList[index],
                            onItemSelected = remember(index, onItemSelected, tripList) {
                                { _ ->
                                    onItemSelected(
                                        tripList[index].tripId,
                                        tripList[index].totalSeatsAmount.toString(),
                                        tripList[index].availableSeatsAmount.toString()
                                    )
                                }
                            }
                        )
                    }
                }
                // The button is enabled only while isOkButtonEnabled is true, and that flag starts
                // false.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("confirmButton"),
                    model = PrimaryButtonModel(
                        title = stringResource(id = R.string.common_ok),
                        isEnabled = isOkButtonEnabled,
                        onClick = onConfirm
                    )
                )
            }
        }
    }
}
