/*
 * Hosts a Compose prebooking edit screen and routes activity results into the view model.
 * onCreateView builds a themed ComposeView whose content, ScreenContent, reads the view model,
 * getModifier and onComponentUpdated from this fragment. Request code 555 carries a payment
 * result, and other codes go to the view model. The only open members here are getModifier and
 * onComponentUpdated.
 */
package app.prebooking

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.theme.PassengerTheme
import app.ui.common.BaseScreenFragment
import com.google.android.gms.wallet.PaymentData

abstract class BaseEditPrebookingFragment<T : EditPrebookingViewModel>(
    viewModelClass: Class<T>
) : BaseScreenFragment<T>(viewModelClass) {

    final override val isAsapBookingScreen: Boolean
        get() = true

    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun getModifier(): Modifier {
        return Modifier
    }

    /**
     * Returns the activity's store rather than the fragment's, so a view model kept there lives as
     * long as the activity.
     */
    final override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    open fun onComponentUpdated() {
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK with readable PaymentData, its JSON goes to handlePaymentSuccess; a null
        // intent or null PaymentData is ignored.
        if (requestCode == 555) {
            when (resultCode) {
                RESULT_OK -> if (data != null) {
                    val paymentData = PaymentData.getFromIntent(data)
                    if (paymentData != null) {
                        viewModel.handlePaymentSuccess(paymentData.toJson())
                    }
                }
                // Cancelling only clears the save button's loading flag, and other result codes
                // for 555 do nothing; if there is no current state, null is posted.
                RESULT_CANCELED -> {
                    viewModel.saveButtonState.postValue(
                        viewModel.saveButtonState.value?.copy(isLoading = false)
                    )
                }
            }
        } else {
            viewModel.onActivityResult(requestCode, data)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, instanceState: Bundle?): View {
        super.onCreateView(inflater, parent, instanceState)
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent {
            PassengerTheme(false) {
                // The unchecked cast drops the concrete view model type so one ScreenContent class
                // serves every subclass.
                ScreenContent(this@BaseEditPrebookingFragment as BaseEditPrebookingFragment<EditPrebookingViewModel>)
                    .invoke(currentComposer, 0)
            }
        }

        return composeView
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

}
