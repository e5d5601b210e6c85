/*
 * View model for the payment picker dialog. Refresh loads payment methods in viewModelScope and
 * publishes each step through stateFlow. A fetch first marks the state Loading and keeps the
 * previous list. It then sets Error with that list kept, or Loaded with the filtered result.
 * Confirming a method only records it in confirmedMethod, and the action button starts the
 * add-card flow.
 */
package app.payment3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationRepository
import app.core.ActivityScreens
import app.navigation2.FlowNavigator
import app.parcel.PaymentMethod
import app.parcel.isPersonalPayment
import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentMethodsUseCaseImpl

class PaymentPickerDialogViewModel(
    private val paymentRepository: PaymentMethodsUseCaseImpl,
    private val userRepository: FlowNavigator,
    private val configurationRepository: ConfigurationRepository
) : ViewModel() {
    val stateFlow: MutableStateFlow<PaymentPickerDialogScreenState> =
        MutableStateFlow(PaymentPickerDialogScreenState())

    /**
     * Applied after the personal-payment filter on each successful fetch. It defaults to identity
     * and must be set before refresh to affect that fetch.
     */
    var methodFilter: (List<PaymentMethod>) -> List<PaymentMethod> = { it }

    /** The method last confirmed in the picker, before its caller is told. */
    var confirmedMethod: PaymentMethod? = null
        private set

    fun onMethodConfirmed(method: PaymentMethod) {
        confirmedMethod = method
    }

    /** The picker's action row opens the add-card flow. */
    fun onActionButtonClick() = userRepository.startFlowActivity(ActivityScreens.addCardFlow, null)

    fun refresh() {
        viewModelScope.launch {
            fetchPaymentMethods()
        }
    }

    private suspend fun fetchPaymentMethods() {
        // Keeps the old list so it stays visible while loading.
        stateFlow.update { old ->
            PaymentPickerDialogScreenState(
                LoadingState.Loading,
                old.paymentMethods
            )
        }

        when (val result = paymentRepository.fetchPaymentMethods()) {
            is Result.ErrorResult -> {
                stateFlow.update { old ->
                    PaymentPickerDialogScreenState(
                        LoadingState.Error,
                        old.paymentMethods
                    )
                }
            }

            is Result.SuccessResult -> {
                val paymentMethodItems = result.data.items
                val includeUnavailablePersonalBca = false

                // With includeUnavailablePersonalBca false, both branches keep only items whose
                // isPersonalPayment is true. For example, [A personal, B not] becomes [A].
                val methods = paymentMethodItems.filter { method ->
                    val supported = configurationRepository.isBusinessAccountEnabled()

                    if (supported) {
                        return@filter includeUnavailablePersonalBca || method.isPersonalPayment
                    }

                    return@filter method.isPersonalPayment
                }

                val filtered = methodFilter(methods)

                // Replaces the list outright, unlike the loading and error updates, which keep the
                // old one.
                stateFlow.update { old ->
                    PaymentPickerDialogScreenState(
                        LoadingState.Loaded,
                        filtered
                    )
                }
            }
        }
    }
}
