/*
 * Renders the offer screen in Compose. OfferScreen observes the view model's loading, booking and
 * submit LiveData plus its uiState flow. It then shows a loading box, the offer content or a
 * generic error, and overlays the confirmation dialog when a submit is requested. OfferContent
 * lays out the options, an optional banner, the fleet title, the current estimate, the payment
 * cell and a row with the book and prebook buttons. Confirming the dialog launches the booking job
 * on the view model's scope. Dismissing it resets the submit, submitting and booking-started
 * flags.
 */
package app.booking.offer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TypographyPresets
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import ui.offer.OfferCellModel
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coupon.model.BannerModel
import app.coupon.model.OptionCellModel
import app.coupon.model.PrimaryButtonModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.card.EstimateItem
import app.ui.components2.DialogScaffold
import app.ui.components2.ErrorText
import app.ui.components2.LoadingBox
import app.ui.components2.ModelCardDefault
import app.ui.components2.PrimaryButton
import app.ui.components2.showStyledBanner as ShowBannerPlaceholder
import app.ui.components2.TextCase

// Text in the theme's heading3 style.
internal object OfferComposables {
    /**
     * Each composition reads the ibt_driver string resource anew, so the text follows the current
     * configuration.
     */
    val composableContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ibt_driver),
            style = TypographyPresets.defaultTypography.heading3,
        )
    }
}

/**
 * Holds no state of its own. Each block is shown only when its model is non-null, and the options
 * and prebook label animate out once isBookingProcessStarted is true. onOptionsClick goes to the
 * prebook label, not to the option buttons.
 */
@Composable
fun OfferContent(
    modifier: Modifier,
    items: List<OptionCellModel>,
    title: String?,
    currentOffer: OfferCellModel?,
    selectedPaymentModel: PaymentMethodItemModel?,
    bookButton: PrimaryButtonModel?,
    isPrebookButtonVisible: Boolean,
    isPrebookTimeSet: Boolean,
    isBookingProcessStarted: Boolean,
    onOptionsClick: () -> Unit,
    banner: BannerModel?,
) {
    // The bottom padding is added to the caller's modifier, so the caller's layout callback covers
    // the whole column.
    Column(
        modifier = modifier.padding(bottom = Dimens.gap),
    ) {
        Spacer(modifier = Modifier.height(Dimens.verticalGap))
        // Option buttons animate out for as long as a booking is in progress.
        AnimatedVisibility(visible = !isBookingProcessStarted) {
            OptionsButtonsContent(items)
        }
        Spacer(modifier = Modifier.height(Dimens.verticalGap))
        if (banner != null) {
            ShowBannerPlaceholder(
                modifier = Modifier.padding(horizontal = Dimens.bannerHorizontalPadding),
                model = banner
            )
        }
        if (title != null) {
            Divider(modifier = Modifier.padding(horizontal = Dimens.gap), color = PassengerTheme.colors.divider)
            Spacer(modifier = Modifier.height(Dimens.verticalGap))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.gap),
                style = PassengerTheme.typography.body.medium,
                color = PassengerTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(Dimens.verticalGap))
        }
        if (currentOffer != null) {
            // The divider above the estimate appears only when there is no title block, which
            // draws its own divider, and booking has not started.
            if (title == null && !isBookingProcessStarted) {
                Divider(modifier = Modifier.padding(horizontal = Dimens.gap), color = PassengerTheme.colors.divider)
            }
            EstimateItem(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.gap, vertical = Dimens.verticalGap),
                item = currentOffer
            )
        }
        // The payment cell always gets its own divider, whatever the title or booking state.
        if (selectedPaymentModel != null) {
            Divider(modifier = Modifier.padding(horizontal = Dimens.gap), color = PassengerTheme.colors.divider)
            ModelCardDefault(Modifier.padding(horizontal = Dimens.gap), selectedPaymentModel, currentComposer, 0, 0)
        }
        // IntrinsicSize.Min sizes the row to its children's largest minimum height, so the book
        // button and the prebook label share one height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth().padding(horizontal = Dimens.gap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (bookButton != null) {
                // These fixed sp sizes override the theme sizes for this button's title and
                // subtitle only.
                val titleStyle = PassengerTheme.typography.label.bold.copy(fontSize = 16.sp)
                val subtitleStyle = PassengerTheme.typography.caption.copy(fontSize = 12.sp)
                // weight(1f) gives the button all the width the prebook label leaves, so once the
                // label is hidden the button fills the row.
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    model = bookButton,
                    titleStyle = titleStyle,
                    subtitleStyle = subtitleStyle,
                    enabled = true,
                    titleCase = TextCase.SENTENCE_CASE,
                    subtitleCase = TextCase.NONE,
                )
            }
            // Shown only when prebooking is offered and no booking is running. isPrebookTimeSet
            // switches the label to its alternate form.
            AnimatedVisibility(visible = isPrebookButtonVisible && !isBookingProcessStarted) {
                ConditionalLabelContent(isAlternate = isPrebookTimeSet, onClick = onOptionsClick)
            }
        }
    }
}

/**
 * The same onGloballyPositioned modifier goes to every branch, so onLayout fires whenever the
 * shown branch is positioned.
 */
@Composable
fun OfferScreen(
    viewModel: OfferViewModel,
    onLayout: () -> Unit,
) {
    // All three start as false until their LiveData emits, so the first frame falls to the error
    // branch unless loading or in-flight is already true.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isBookingInFlight by viewModel.stateSuccess.observeAsState(false)
    val isSubmitAllowed by viewModel.submitRequested.observeAsState(false)

    val uiState by viewModel.uiState.collectAsState()

    val modifier = Modifier.onGloballyPositioned {
        onLayout()
    }

    // The dialog is composed alongside whichever branch below is chosen, not in place of it.
    if (isSubmitAllowed) {
        // Confirming the raised price places the booking; going back leaves the screen as it was.
        ConfirmationDialog(
            uiState.currentOffer?.name ?: "",
            onConfirm = {
                viewModel.submitRequested.postValue(false)
                // Recorded before it starts, as the book button's request is (confirmBooking drops an answer with no job).
                viewModel.bookingJob = viewModel.viewModelScope.launch(Dispatchers.IO, CoroutineStart.LAZY) { viewModel.onPriceChangeDialogConfirmed() }
                viewModel.bookingJob?.start()
            },
            onDismiss = {
                viewModel.submitRequested.postValue(false)
                viewModel.setSubmitting(false)
                viewModel.uiState.update { it.copy(isBookingProcessStarted = false) }
            },
        )
    }

    when {
        // Loading takes priority: when several flags are true, the order of these branches decides
        // what is shown.
        isLoading -> {
            LoadingBox(modifier = modifier.padding(vertical = Dimens.loadingVerticalPadding))
        }

        isBookingInFlight -> {
            // While the booking is in progress the payment cell is shown without its accessory.
            val selectedPaymentModel = if (uiState.isBookingProcessStarted) {
                // Copying the cell with a null onClick removes its tap action, while isSelected
                // and the icon are kept. If the cell model is null, the whole payment row
                // disappears during booking.
                uiState.selectedPaymentModel?.cellModel?.let { cell ->
                    uiState.selectedPaymentModel?.let { payment ->
                        PaymentMethodItemModel(
                            cell.copy(onClick = null),
                            payment.isSelected,
                            payment.iconDrawable,
                        )
                    }
                }
            } else {
                // Outside a booking the model passes through unchanged, click handler included.
                uiState.selectedPaymentModel
            }
            OfferContent(
                modifier = modifier,
                items = uiState.optionsButtonModels,
                title = uiState.partnerFleetInfo,
                currentOffer = uiState.currentOffer,
                selectedPaymentModel = selectedPaymentModel,
                bookButton = uiState.bookButton,
                isPrebookButtonVisible = uiState.isPrebookButtonVisible,
                isPrebookTimeSet = uiState.isPrebookTimeSet,
                isBookingProcessStarted = uiState.isBookingProcessStarted,
                onOptionsClick = { viewModel.couponLoader() },
                banner = uiState.surgePriceBannerModel,
            )
        }

        else -> ErrorText(0, 0, currentComposer, modifier, stringResource(R.string.error_generic))
    }
}
