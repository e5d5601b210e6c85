package app.paymentauth

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.common.BaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * View model of the payment authorization confirmation: once the screen starts, it reports the
 * booking as confirmed through the suspend reference the graph hands in.
 */
class PaymentAuthorizationConfirmationViewModel(
    application: Application,
    private val onBookingConfirmed: Function1<Continuation<*>, Any?>,
) : BaseViewModel(application) {

    override fun onStart() {
        viewModelScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { onBookingConfirmed(it) }
        }
    }
}
