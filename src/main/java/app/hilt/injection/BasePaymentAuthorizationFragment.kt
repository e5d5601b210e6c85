/*
 * Runs a payment authorization dialog on top of a PaymentAuthorizationViewModel subclass. When the
 * view is created, the dialog is made non-cancelable and transparent, and the subclass supplies
 * the payment method id and client secret. The view model then loads them, and a ComposeView shows
 * the loading content. Activity results are logged and handed to the view model's challenge on an
 * IO coroutine. onResume is forwarded, and onDestroy asks the host activity to recompute its
 * theme.
 */
package app.hilt.injection

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.booking.AppLogger
import app.booking.simpleNameOf
import app.injection.ViewModelFactory
import app.logger.LogMessage
import app.ui.common.BaseActivity
import app.ui.common.BaseThemedFragment
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BasePaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) : BaseThemedFragment<T>(viewModelClass) {

    /**
     * Must be assigned before bookingViewModel is first read, because the factory lambda below
     * reads it at that moment; otherwise the lateinit access throws.
     */
    lateinit var bookingViewModelProvider: ViewModelFactory<BookingViewModel>

    /**
     * Scoped to the host activity, so every fragment of that activity asking for this view model
     * gets the same instance.
     */
    private val bookingViewModel: BookingViewModel by activityViewModels(
        factoryProducer = { bookingViewModelProvider }
    )

    override fun getTheme(): Int = dialogThemeResId()

    abstract fun getAuthorizationClientSecret(): String?

    abstract fun getAuthorizationPaymentMethodId(): String?

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logEvent(
            LogMessage.ON_ACTIVITY_RESULT_CALLED,
            LogData(
                "PaymentAuthorizationFragment onActivityResult called",
                data = mapOf(
                    "requestCode" to requestCode, "resultCode" to resultCode,
                    "data" to data?.extras?.keySet()?.associateWith { data.extras?.get(it) }
                )
            ),
            severity = LogSeverity.DEBUG
        )
        AppLogger.info(viewModel.simpleNameOf(), "onRedirect: changingPaymentMethodInProgress:${viewModel.changingPaymentMethod}, requestCode: $requestCode, paymentIntent: $data")
        // Runs in the view model's scope rather than the fragment's, so the challenge keeps going
        // after the fragment is destroyed; requestCode and a possibly null intent are passed
        // through unchanged.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.challenge(requestCode, intent = data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setOnKeyListener(FragmentKeyDismissListener(this))

        val paymentMethodId = getAuthorizationPaymentMethodId()
        val clientSecret = getAuthorizationClientSecret()

        AppLogger.debug(viewModel.simpleNameOf(), "load")
        // Runs on every view creation, so a recreated view loads again with whatever the subclass
        // returns at that time, nulls included.
        viewModel.load(paymentMethodId, clientSecret)

        return ComposeView(requireContext()).apply {
            setContent(PaymentAuthorizationComposables.paymentAuthorizationContent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseActivity<*>)?.computeTheme()
        AppLogger.debug(viewModel.simpleNameOf(), "finish")
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
