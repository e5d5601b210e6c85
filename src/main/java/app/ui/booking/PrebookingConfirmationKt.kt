/*
 * Shows a booking confirmation sheet at the bottom of a dimmed full-screen backdrop, fed by
 * LiveData from BookingDetailViewModel. PrebookingConfirmationScreen observes the view model and
 * passes the current values to ConfirmationContent. ConfirmationContent draws a title row with a
 * close button, then a spinner, the booking details or nothing, depending on the two flags.
 * Tapping the backdrop and pressing the close button both call requestDismiss. The onLayout
 * callback runs whenever the sheet is positioned.
 */
package app.ui.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.booking.model.BookingDetailsModel
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerTheme
import androidx.compose.runtime.currentComposer
import app.ui.components2.InputFieldsSection.InputFields
import app.ui.components2.PaymentDetailsLayout.PaymentDetails
import app.ui.components2.LoadingBox

/**
 * The spinner wins: if displaySpinner and displayBooking are both true, only the spinner shows,
 * and if both are false, only the title row shows.
 */
@Composable
public fun ConfirmationContent(
    modifier: Modifier,
    displaySpinner: Boolean,
    displayBooking: Boolean,
    headline: String,
    bookingDetails: BookingDetailsModel,
    editAction: PrimaryButtonModel,
    dismissAction: PrimaryButtonModel,
    onClose: () -> Unit
) {
    // The caller's modifier, which carries the sheet background, comes before the padding, so the
    // padding falls inside the rounded background.
    Column(
        modifier = modifier
            .padding(Dimens.Dimen24, Dimens.Dimen8, Dimens.Dimen24, Dimens.Dimen24)
            // Disabled clickable keeps taps on the content from reaching the dimmed background.
            .clickable(enabled = false) { }
    ) {
        Spacer(Modifier.height(Dimens.Dimen8))
        TitleWithCloseButton(headline, onClose)
        Spacer(Modifier.height(Dimens.Dimen16))
        if (displaySpinner) {
            LoadingBox(
                Modifier
                    .padding(vertical = dimensionResource(2131100474))
                    .align(Alignment.CenterHorizontally)
            )
        } else if (displayBooking) {
            // Only this inner column scrolls, so long booking details scroll while the title row
            // and close button stay in place.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dimens.SectionSpacing)
            ) {
                // Payment details are drawn from bookingDetails alone, and every other argument is
                // fixed here.
                PaymentDetails(null, bookingDetails, null, null, false, false, null, currentComposer, 0, 124)
                // The edit and dismiss buttons come after the details, separated by
                // SectionSpacing.
                InputFields(Modifier, editAction, dismissAction, currentComposer, 0, 0)
            }
        }
    }
}

@Composable
public fun PrebookingConfirmationScreen(
    viewModel: BookingDetailViewModel,
    onLayout: () -> Unit
) {
    // Until the LiveData emits, these defaults (false, false, an empty title) make the first frame
    // show only the title row.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isLoaded by viewModel.stateSuccess.observeAsState(false)
    val title by viewModel.title.observeAsState("")
    val bookingDetails by viewModel.bookingDetailsLiveData.observeAsState(BookingDetailsModel())
    // This placeholder button has an empty label and a no-op click, and it is used until the view
    // model emits.
    val editAction by viewModel.editActionLiveData.observeAsState(
        PrimaryButtonModel("", null, false, false, onClick = { })
    )
    // The second button comes from calendarActionLiveData, yet it is passed on as dismissAction.
    val dismissAction by viewModel.calendarActionLiveData.observeAsState(
        PrimaryButtonModel("", null, false, false, onClick = { })
    )
    // onGloballyPositioned fires on each layout change, so onLayout may run many times, not once.
    val layoutModifier = Modifier.onGloballyPositioned { onLayout() }
    // It is remembered so the same source survives recomposition, and with indication set to null
    // the backdrop shows no ripple when tapped.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the top corners are rounded, so the sheet sits flush with the bottom of the screen.
    val shape = RoundedCornerShape(
        topStart = Dimens.Dimen16,
        topEnd = Dimens.Dimen16,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.25f))
            // Taps on the dimmed area outside the content, without a ripple.
            .clickable(interactionSource = interactionSource, indication = null) {
                viewModel.requestDismiss()
            }
    ) {
        // The weighted box takes all the height left over, which pushes the sheet down to the
        // bottom edge.
        Box(Modifier.weight(1f))
        ConfirmationContent(
            modifier = layoutModifier
                .background(MaterialTheme.colors.surface, shape)
                .align(Alignment.End),
            displaySpinner = isLoading,
            displayBooking = isLoaded,
            headline = title,
            bookingDetails = bookingDetails,
            editAction = editAction,
            dismissAction = dismissAction,
            onClose = { viewModel.requestDismiss() }
        )
    }
}

/**
 * The title stretches from the parent start to the close icon's start, so a long title wraps
 * before it reaches the icon instead of overlapping it.
 */
@Composable
public fun TitleWithCloseButton(
    title: String,
    onClose: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (titleRef, closeRef) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef, SpreadConstraintBlock(closeRef)),
            style = PassengerTheme.typography.title,
            color = PassengerTheme.colors.primaryText
        )
        // The close box is pinned to the top end, and its button role gives accessibility services
        // a click target, while the icon itself has no content description.
        Box(
            modifier = Modifier
                .constrainAs(closeRef, ParentConstraintBlock)
                .clickable(role = Role.Button, onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = 2131165496),
                contentDescription = null,
                tint = PassengerTheme.colors.icon
            )
        }
    }
}
