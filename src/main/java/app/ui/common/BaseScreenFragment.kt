/*
 * Base for fragments that wire their view model the same way as the bottom-sheet base, plus flags
 * derived from the concrete type that callers can read to size or treat the fragment. Dismiss
 * events pop the parent back stack, and status messages go through LoadingStateHandler.
 * onViewCreated applies window insets before binding the shared observers. For
 * EditAsapBookingFragment, onActivityCreated also routes the back button to requestDismiss.
 */
package app.ui.common

import alertdialog.AlertDialogHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.t_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.fields.SheetSize
import app.injection.ViewModelFactory
import com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking.EditAsapBookingFragment
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment

abstract class BaseScreenFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : t_2() {

    lateinit var loadingDialog: AlertDialogHelper
    lateinit var binding: ViewModelFactory<T>

    open fun getSheetSize(): SheetSize = SheetSize.WRAP

    /**
     * True for every subclass except PrebookingPaymentAuthorizationFragment, unless overridden.
     */
    open val isNotPrebookingAuthorization: Boolean
        get() = this !is PrebookingPaymentAuthorizationFragment

    open val isAsapBookingScreen: Boolean
        get() = this is EditAsapBookingFragment

    open val shouldHandleBack: Boolean
        get() = false

    open val isDismissible: Boolean
        get() = this !is PaymentAuthorizationConfirmationFragment

    /**
     * Null when the fragment has no activity or window.
     */
    open val softInputMode: Int?
        get() = activity?.window?.attributes?.softInputMode

    /**
     * As in the other bases, binding must be set before onCreateView, where this is first read.
     */
    val viewModel: T by lazy { ViewModelProvider(requireViewModelStore(), binding)[viewModelClass] }
    open fun requestDismiss() = viewModel.requestDismiss()

    open fun requireViewModelStore(): ViewModelStore = viewModelStore

    /**
     * Final, so subclasses cannot skip this registration. The callback is enabled from the start
     * and tied to viewLifecycleOwner, so it takes back presses only while the view exists and is
     * removed with it.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isAsapBookingScreen) {
            with(requireActivity()) {
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requestDismiss()
                    }
                })
            }
        }
    }


    /**
     * No-op hook for subclasses.
     */
    open fun onSlide(value: Float) {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loadingDialog = AlertDialogHelper(context)
        viewModel.dismissEvent.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        // A status message shows or closes the loading dialog; its dismissal asks the view model to close.
        val statusHandler = LoadingStateHandler(this)
        viewModel.statusMessageEvents.observe(viewLifecycleOwner) { statusHandler(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
        viewModel.bindMainObservers(context, viewLifecycleOwner)
        viewModel.bindExtraObservers(context, viewLifecycleOwner)
    }
}
