/*
 * Shows the pairing checkout sheet by connecting a PairingFinalizationViewModelImpl to LiveData
 * observers and a Compose CheckoutScreen, and feeds a returned payment result back into that view
 * model. When the view is created, the base setup runs first, then two observers are registered,
 * then the view model's onStart is called, and only then is the themed Compose view returned. Each
 * resume is forwarded to the view model. A successful activity result carrying PaymentData is
 * turned into JSON and passed to the view model as the selected payment method.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.checkout.BaseFinalizationFragment
import app.checkout.CheckoutScreen
import app.checkout.PairingFinalizationViewModelImpl
import com.google.android.gms.wallet.PaymentData
import app.fields.SheetSize
import result.ResultLambda
import app.ui.common.MessageEventHandler
import app.theme.PassengerTheme

class PairingFinalizationFragment : BaseFinalizationFragment<PairingFinalizationViewModelImpl>(
    PairingFinalizationViewModelImpl::class.java
) {

    override fun getDisplayMode(): SheetSize = SheetSize.EXPANDED

    /**
     * Returns the activity's store rather than this fragment's, so a view model kept there is
     * scoped to the activity and outlives this fragment's view.
     */
    override fun getViewModelStoreOwner(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked up when the view is recreated.
        viewModel.dismissDialogState.observe(viewLifecycleOwner, MessageEventHandler(context))
        viewModel.bookingResultState.observe(viewLifecycleOwner, ResultLambda(this, 4))
        // This runs on every view creation, before the Compose content is composed.
        viewModel.onStart()
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    CheckoutScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 555 is the request code of the Google Pay payment data request
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                // A null intent or unparseable PaymentData is silently ignored, as is any result
                // other than RESULT_OK.
                intent?.let {
                    val paymentData = PaymentData.getFromIntent(it)
                    paymentData?.let { viewModel.updateSelectedPaymentMethodWithGooglePay(paymentData.toJson()) }
                }
            }
        }
    }
}
