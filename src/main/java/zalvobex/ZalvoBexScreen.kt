/*
 * Renders the waiting screen from the view model's uiState flow and picks the short-wait or
 * long-wait layout by screenType inside a corner-shaped surface. The buttons in both layouts only
 * set a local remembered flag that shows the cancel dialog. The dialog's cancel and call actions
 * go back to the view model as events, and dismissing it clears the flag. A live-location bottom
 * sheet is added inside the surface when the state asks for it.
 */
package zalvobex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.components2.BottomSheet
import app.ui.semantics.applyShape
import app.ui.shape.cornerShape

@Composable
fun ZalvoBexScreen(viewModel: ZalvoBexViewModel) {
    // collectAsState recomposes this screen each time uiState emits a new ZalvoBexScreenState, so
    // every branch below reads the latest values.
    val viewState by viewModel.uiState.collectAsState()
    val showCancelDialogue = remember { mutableStateOf(false) }

    if (showCancelDialogue.value) {
        // Null payment and fee lists are passed on as empty lists, so the dialog always gets
        // non-null lists.
        ShowCancelDialog(
            viewState.bookingId,
            viewState.bookingsDetailsModel,
            viewState.paymentDetailList.orEmpty(),
            viewState.howFeesWorkExplanation.orEmpty(),
            {
                viewModel.onEvent(ZalvoBexScreenEvent.CancelBooking)
            },
            viewState.isCallAvailable,
            {
                viewModel.onEvent(ZalvoBexScreenEvent.CallRequestCall)
            },
            {
                // Dismissing only hides the dialog locally, and no event reaches the view model.
                showCancelDialogue.value = false
            }
        )
    }

    Surface(
        modifier = Modifier
            .applyShape(cornerShape(20.dp, 20.dp))
            .background(MaterialTheme.colors.j, RectangleShape)
            .padding(Dimens.contentSpacing)
    ) {
        when (viewState.screenType) {
            ScreenType.SHORT_WAIT_SCREEN -> {
                WaitingContent(
                    title = viewState.waitingScreenTitle,
                    waitMessageText = viewState.message,
                    numberOfSegments = viewState.numberOfSegments,
                    animatedProgressSegment = viewState.animatedProgressSegment,
                    bookingDetailsAvailable = viewState.bookingDetailsAvailable,
                    onTripDetailsClick = {
                        showCancelDialogue.value = true
                    }
                )
            }
            ScreenType.LONG_WAIT_SCREEN -> {
                // The summary texts are read through safe calls, so each one is null while
                // bookingsDetailsModel or its summary is null.
                LongWaitContent(
                    viewState.waitingScreenTitle,
                    viewState.bookingsDetailsModel?.summary?.primaryText,
                    viewState.bookingsDetailsModel?.summary?.secondaryText,
                    viewState.bookingsDetailsModel?.summary?.tertiaryText,
                    viewState.bookingDetailsAvailable,
                    {
                        showCancelDialogue.value = true
                    }
                )
            }
        }

        // The sheet is shown only while showLiveLocationSharingScreen is true, and its content
        // gets the view model itself.
        if (viewState.showLiveLocationSharingScreen) {
            BottomSheet({ }) {
                LiveLocationSharingContent(viewModel)
            }
        }
    }
}
