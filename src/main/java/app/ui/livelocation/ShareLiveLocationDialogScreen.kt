/*
 * Shows a dialog that lets the passenger start or stop sharing live location, choosing the primary
 * button label from the current share status. ShareLiveLocationDialogScreen reads the status once
 * and writes the matching string resource id into the view model's state flow. It then recomposes
 * with the resolved text. Taps go through the stateless ShareLiveLocationDialogContent, which
 * hands both actions and both labels to LocationPrompt.showPrompt inside a DialogScaffold.
 */
package app.ui.livelocation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.ui.components2.DialogScaffold
import zalvobex.LocationPrompt
import app.sendlocation.LocationShareStatus
import kotlinx.coroutines.flow.update

@Composable
fun ShareLiveLocationDialogScreen(
    setShowDialog: (Boolean) -> Unit,
) {
    val viewModel: ShareLiveLocationViewModel = viewModel()
    val screenState by viewModel.screenState.collectAsState()

    // Keyed on a constant, so the status check runs once when the dialog enters composition and
    // not on each recomposition; until it finishes, the label is the state default,
    // share_location.
    LaunchedEffect(true) {
        when(viewModel.locationService.getLocationShareStatus()) {
            LocationShareStatus.ON -> {
                viewModel.screenState.update {
                    it.copy(
                        shareLocationButtonText = R.string.stop_sharing
                    )
                }
            }

            // Every status other than ON, including missing permission and unknown, offers sharing
            // rather than stopping.
            LocationShareStatus.OFF,
            LocationShareStatus.PERMISSION_NOT_GRANTED,
            LocationShareStatus.UNKNOWN -> {
                viewModel.screenState.update {
                    it.copy(
                        shareLocationButtonText = R.string.share_location
                    )
                }
            }
        }
    }

    val shareLocationButtonText = stringResource(screenState.shareLocationButtonText)
    val dontShareLocationButtonText = stringResource(screenState.dontShareLocationButtonText)

    // The primary button toggles by comparing the resource id held in state, so its action always
    // follows whatever label the launched effect last wrote.
    ShareLiveLocationDialogContent(
        setShowDialog = setShowDialog,
        shareLocationActionLambda = {
            if (screenState.shareLocationButtonText == R.string.stop_sharing) {
                StopLocationActionLambda(viewModel, setShowDialog, 0).invoke()
            } else {
                ShareLocationActionLambda(viewModel, setShowDialog, 0).invoke()
            }
        },
        stopLocationActionLambda = { StopLocationActionLambda(viewModel, setShowDialog, 0).invoke() },
        shareLocationButtonText = shareLocationButtonText,
        dontShareLocationButtonText = dontShareLocationButtonText
    )
}

@Composable
fun ShareLiveLocationDialogContent(
    shareLocationButtonText: String,
    dontShareLocationButtonText: String,
    setShowDialog: (Boolean) -> Unit,
    shareLocationActionLambda: () -> Unit,
    stopLocationActionLambda: () -> Unit,
) {

    DialogScaffold(onDismissRequest = setShowDialog) {
        LocationPrompt.showPrompt(shareLocationActionLambda,
            stopLocationActionLambda,
            shareLocationButtonText,
            dontShareLocationButtonText)
    }
}
