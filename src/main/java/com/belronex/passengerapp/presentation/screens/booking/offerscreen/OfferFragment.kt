/*
 * Hosts the Compose offer screen of the booking flow and connects it to two view models: its own
 * offer view model, taken from the activity's store, and the activity-wide main view model.
 * onCreateView first clears stale shared state. It then registers observers that turn booking
 * results into a dialog and shortcut, scheduled times into notifications and map marker taps into
 * address changes, and starts the main view model. onViewCreated adds the acknowledgement observer
 * before starting the offer view model, and Google Pay results return through onActivityResult to
 * either pass on the payment token or re-enable submission.
 */
package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.booking.offer.onRequestAddressChange
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.ComposeHostRowBinding
import app.booking.map.ClearSelectionObserver
import app.booking.offer.InjectedOfferFragment
import app.booking.offer.OfferScreen
import app.booking.offer.OfferViewModel
import app.booking.domain.AcknowledgeBookingAction
import app.core.RefreshTriggerObserver
import app.dialog.ConfirmationDialog
import app.fields.FieldLayoutMode
import app.theme.PassengerTheme
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.FunctionObserver

class OfferFragment : InjectedOfferFragment<OfferViewModel>(OfferViewModel::class.java) {
    /**
     * Returns the hosting activity's store, so view models kept there live as long as the activity
     * rather than this fragment and are shared with the activity's other screens.
     */
    override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun getLayoutMode(): FieldLayoutMode = viewModel.layoutMode

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                when (resultCode) {
                    // A null intent or payment data clears the submitting flag so the booking can
                    // be submitted again.
                    Activity.RESULT_OK -> {
                        // PaymentData.getFromIntent reads the Google Pay result out of the intent;
                        // its JSON form is what the offer view model checks for the token source.
                        val paymentData = intent?.let { PaymentData.getFromIntent(it) }
                        if (paymentData != null) {
                            viewModel.checkTokenSource(paymentData.toJson())
                        } else {
                            viewModel.setSubmitting(false)
                        }
                    }
                    // Cancelling the sheet or any other result code re-enables submission.
                    else -> viewModel.setSubmitting(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: ComposeHostRowBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_offer, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        mainViewModel.let {
            // Resets the shared booking values before the observers below attach, so a value left
            // by an earlier pass through this screen is not replayed to them; postValue applies
            // the null on a later main-thread pass, not at once.
            it.pendingAcknowledgement.postValue(null)
            it.selectedOfferLoadState.postValue(null)
            it.offerGroupsState.postValue(null)
        }
        // Each booking success shows the acknowledgement dialog and, when the event carries a
        // scheduled time, schedules a shortcut (see updateState).
        viewModel.bookingSuccessEvent.observe(
            viewLifecycleOwner,
            Observer { state ->
                updateState(state)
            })

        // A change of the offer's layout (no offers for the route hides it) lays the booking sheet out again.
        val relayout = ClearSelectionObserver(activity as LandingActivity)
        viewModel.layoutChangeEvent.observe(viewLifecycleOwner, FunctionObserver { relayout.invoke(it) })
        viewModel.refreshTrigger.observe(viewLifecycleOwner, RefreshTriggerObserver())

        mainViewModel.scheduledTime.observe(
            viewLifecycleOwner,
            Observer {
                // Only a fragment opened with a booking number argument reacts: each scheduled
                // time then adds a notification keyed by that number. The host must be a
                // LandingActivity, or the cast throws.
                arguments?.getString(Constants.BK_BOOKING_NUMBER)?.let { scheduleShortcutId ->
                    (activity as LandingActivity).addNotification(
                        scheduleShortcutId,
                        it
                    )
                }
            })
        // Called once the main view model's observers above are in place; the offer view model's
        // onStart waits until onViewCreated has attached its last observer.
        mainViewModel.onStart()
        // A marker tapped on the map (the booking screen's marker event) changes that address.
        mainViewModel.driverLiveData.observe(viewLifecycleOwner, Observer { event ->
            val content = event.consume()
            if (content is BookingActivityEvent.OnMarkerSelectedEvent) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onRequestAddressChange(content.addressFieldType) }
            } else if (content != null) event.consumed = false
        })

        binding.composeView.setContent {
            PassengerTheme(false) {
                OfferScreen(viewModel) {
                    sendBroadcast()
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pendingAcknowledgement.observe(
            viewLifecycleOwner,
            Observer {
                onAcknowledgementSubmit(it)
            })
        // Started only after the acknowledgement observer is attached.
        viewModel.onStart()
    }

    private fun updateState(state: BookingConfirmationEvent) {
        // isRentOffers falls back to false when the event leaves it null; the dialog is added to
        // the child fragment manager under its class's canonical name as tag.
        RentPendAcceptAcknowledgementDialog.newInstance(
            state.title, state.message, isRentOffers = state.isRentOffers ?: false
        )
            .show(childFragmentManager, RentPendAcceptAcknowledgementDialog::class.java.canonicalName)
        // A shortcut is scheduled only when both the booking number argument and the event's
        // scheduled time are non-null; otherwise only the dialog appears.
        arguments?.getString(Constants.BK_BOOKING_NUMBER)?.let { bookingNumber ->
            state.scheduledTime?.let {
                scheduleShortcut(bookingNumber, it)
            }
        }
    }

    /**
     * A booking the backend holds back (a duplicate) waits for the passenger: the dialog tells the
     * backend's reason, or asks to assign the booking, and its buttons take or drop the request.
     */
    private fun onAcknowledgementSubmit(action: AcknowledgeBookingAction?) {
        // A null action shows no dialog.
        action ?: return
        val error = action.appError
        // With an appError, the title and description come from the error's display text and both
        // resource ids are null; with none, the assign-booking strings are used instead. The first
        // button runs positiveAction and the second runs negativeAction.
        ConfirmationDialog(
            context,
            title = error?.displayTitle,
            titleRes = if (error == null) R.string.assign_booking_title else null,
            description = error?.displayMessage,
            descriptionRes = if (error == null) R.string.assign_booking_message else null,
            ctaTextRes = 2131951867,
            onCtaClick = action.positiveAction,
            ctaText2Res = R.string.accept,
            onCtaClick2 = action.negativeAction,
        ).show()
    }
}
