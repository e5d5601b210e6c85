/*
 * Hosts the edit-ASAP-booking Compose screen and reaches a BookingViewModel shared at activity
 * scope. Lifecycle calls are relayed to the view model: onStart once the view exists, and onResume
 * on every resume. Google Pay results are turned here into a success call or a reset of the save
 * button's loading flag. Other request codes go to the view model, and the screen's back action
 * notifies the booking view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.booking.compose.EditAsapBookingScreen
import app.booking.compose.EditAsapBookingViewModel
import app.booking.compose.HiltFragmentBase
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import javax.inject.Inject
import app.injection.ViewModelFactory
import app.theme.Dimens
import app.theme.PassengerTheme

class EditAsapBookingFragment : HiltFragmentBase<EditAsapBookingViewModel>(EditAsapBookingViewModel::class.java) {

    @Inject
    lateinit var bookingActivityViewModelProvider: ViewModelFactory<BookingViewModel>

    /**
     * Resolved lazily from the activity's store with the injected factory, so every fragment of
     * the activity shares one instance. The factory must be injected before first use.
     */
    private val bookingViewModel: BookingViewModel by activityViewModels(
        factoryProducer = { bookingActivityViewModelProvider }
    )

    /**
     * Hands the base the activity's store, so view models it resolves through this hook are shared
     * across the activity rather than owned by this fragment.
     */
    override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null intent, or one that yields no payment data, leaves the state
                        // untouched. Result codes other than OK and canceled are ignored for this
                        // request.
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                viewModel.handlePaymentSuccess(paymentData.toJson())
                            }
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        // Only isLoading is cleared. If the state is null, copy is skipped and
                        // null is posted.
                        viewModel.saveButtonState.postValue(
                            viewModel.saveButtonState.value?.copy(
                                isLoading = false,
                            )
                        )
                    }
                }
            }

            else -> {
                // Only the request code and data are forwarded; the result code is dropped.
                viewModel.onActivityResult(requestCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base is discarded, and the ComposeView below becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    EditAsapBookingScreen(
                        viewModel = viewModel,
                        modifier = Modifier.padding(top = Dimens.Dimen24Sixth),
                        onBack = ::onComponentUpdated,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }

    // Lets the activity-scoped booking view model know the booking screen content changed
    private fun onComponentUpdated() {
        bookingViewModel.onComponentUpdated()
    }
}
