package app.lorbetec.hilt

import android.app.Application
import analytics.Analytics
import analytics.events.OnboardingPaymentMethodsAddCardSelectedEvent
import analytics.events3.OnboardingPaymentMethodsSkipSelectedEvent
import analytics.events3.OnboardingPaymentMethodsViewedEvent
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationRepository
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.tormenix.TormenixPaymentReader
import app.onboarding.steps.PaymentMethodStepCompletionResultUseCase
import app.parcel.PaymentMethod
import app.parcel.getDisplayTitle
import app.parcel.getFullDescription
import app.parcel.getShortDescription
import app.parcel.isEligible
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.trackEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.ShouldShowOnboardingPaymentMethodScreenUseCase
import payment.FetchPaymentMethodsWithoutCashUseCase
import payment2.ListWithSelection
import seen.SeenStateChecker
import app.booking.paymentmethod.PaymentMethodSaver
import com.belronex.passengerapp.R
import ui.StringResolver.getCardBrandIcon
import ui.StringResolver.resolve

@HiltViewModel
class OnboardingPaymentMethodViewModel @Inject constructor(
    application: Application,
    private val paymentMethodRepository: FetchPaymentMethodsWithoutCashUseCase,
    private val analyticsTracker: SeenStateChecker,
    private val paymentMethodSaver: PaymentMethodSaver,
    private val stepCompletionChecker: PaymentMethodStepCompletionResultUseCase,
    val errorHandler: Analytics,
    private val configurationRepository: ConfigurationRepository,
    private val eligibilityChecker: ShouldShowOnboardingPaymentMethodScreenUseCase,
    private val router: () -> Unit,
    private val onboardingFlow: () -> Unit,
    private val stepCompleter: suspend () -> Unit,
    internal val tormenixRepository: TormenixPaymentReader,
    private val featureToggles: Any?,
) : BaseViewModel(application) {

    val uiState = MutableStateFlow(OnboardingPaymentMethodViewState())

    private var fetchJob: Job? = null

    override fun onStart() {
        fetchPaymentMethodList()
    }

    override fun onResume() {
        trackEvent(errorHandler, OnboardingPaymentMethodsViewedEvent)
        // Fetching again on resume picks up cards added on another screen, such as one added
        // through the router.
        fetchPaymentMethodList()

        viewModelScope.launch(Dispatchers.IO) {
            // An Empty outcome means the step is already satisfied, so the step completes on
            // resume; a Failure keeps the screen open.
            when (stepCompletionChecker.getStepCompletionResult()) {
                is Outcome.Empty -> completeStep()
                is Outcome.Failure -> {
                    // No-op
                }
            }
        }
    }

    override fun onStop() {
        onboardingFlow.invoke()
    }

    private fun fetchPaymentMethodList() {
        // State 2 is set before the fetch and replaced by 0 once the cells are built; a skipped
        // screen never leaves state 2.
        setScreenState(2)
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            when (val result = paymentMethodRepository.fetchPaymentMethods()) {
                is Result.SuccessResult -> {
                    val methods = result.data.items
                    // Shows the list only when the eligibility check passes; otherwise the screen
                    // is skipped and the step completes without rendering.
                    skipScreenIfNeeded(methods) {
                        buildPaymentMethodCells(result.data)
                        setScreenState(0)
                    }
                }

                else -> completeStep()
            }
        }
    }

    private suspend fun skipScreenIfNeeded(
        methods: List<PaymentMethod>,
        showAction: suspend () -> Unit,
    ) {
        if (eligibilityChecker.shouldShow(methods)) {
            showAction()
        } else {
            onSkip()
        }
    }

    private suspend fun buildPaymentMethodCells(item: ListWithSelection<PaymentMethod>) {
        val models = mapToSimpleCellModelList(
            item.items.filter { it.canUseForBooking }
        )
        val viewModels = models.toMutableList()

        // One "new card" cell covers both personal and business cards, so it appears when either
        // is enabled.
        if (configurationRepository.isCreditCardEnabled() || configurationRepository.isBusinessAccountEnabled()) {
            viewModels.add(
                CellModel(
                    title = resolve(this, R.string.new_card),
                    startIcon = IconModel(R.drawable.ic_back),
                    endIcon = IconModel(R.drawable.ic_card_cutout),
                    onClick = { onAddCardSelected() }
                )
            )
        }

        if (configurationRepository.isTormenixCardEnabled()) {
            viewModels.add(
                CellModel(
                    title = resolve(this, R.string.add_tormenix_card),
                    startIcon = IconModel(R.drawable.ic_back),
                    endIcon = IconModel(R.drawable.ic_card_cutout),
                    onClick = { setLoading(true) }
                )
            )
        }

// Atomic state update
        uiState.update {
            it.copy(paymentMethods = viewModels)
        }

// Skip if empty
        if (viewModels.isEmpty()) {
            onSkip()
        }

    }

    private fun onAddCardSelected() {
        trackEvent(errorHandler, OnboardingPaymentMethodsAddCardSelectedEvent)
        router.invoke()
    }

    private suspend fun mapToSimpleCellModelList(input: List<PaymentMethod>): List<CellModel> =
        input.filter { it.isEligible(configurationRepository.isCashEnabled()) }
            .map {
                CellModel(
                    id = it.id,
                    title = it.getDisplayTitle(getApplication()),
                    subtitle = it.getShortDescription(getApplication()),
                    contentDescription = it.getFullDescription(getApplication()),
                    startIcon = IconModel(it.getCardBrandIcon()),
                    endIcon = IconModel(R.drawable.ic_card_cutout),
                    onClick = { savePaymentMethodAndContinue(it) }
                )
            }

    fun onSkip() {
        trackEvent(errorHandler, OnboardingPaymentMethodsSkipSelectedEvent)
        // Completing the step suspends, so it runs in a coroutine after the skip event has been
        // tracked synchronously.
        viewModelScope.launch(Dispatchers.IO) {
            completeStep()
        }
    }

    /**
     * Marks the screen as seen first, so it is not offered again even if completion fails
     * afterwards.
     */
    private suspend fun completeStep() {
        analyticsTracker.markSeen()
        stepCompleter()
    }

    fun savePaymentMethodAndContinue(paymentMethod: PaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            // The method is saved before the step completes, so the next step sees the new choice.
            paymentMethodSaver.setCurrentSelectedPaymentMethod(paymentMethod)
            completeStep()
        }
    }

    fun setLoading(visible: Boolean) {
        uiState.update {
            it.copy(addTormenixCardDialogVisible = visible)
        }
    }
}
