/*
 * Loads the user's payment methods when the screen resumes and turns them into list rows held in
 * uiState. onResume launches loadPaymentMethods on the IO dispatcher. A successful fetch fills
 * paymentMethods, keeps the fetched selection and builds rows from the usable methods. A failed
 * fetch posts an error dialog and leaves through onStop. Row taps and trash icons lead back to
 * selectMethod and deleteMethod, which run the suspend continuations in viewModelScope, while
 * subclasses supply the abstract hooks and may reshape the list through prepareMethods.
 */
package app.paymentmethodlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.R
import app.configuration.ConfigurationRepository
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase as ContextProvider
import app.core.Event
import app.coupon.cell.CellModel
import app.coupon.cell.HeaderCellModel
import app.coupon.cell.IconModel
import app.dialog.events.GenericDialogErrorEvent
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import ui.StringResolver.getCardBrandIcon as getIconRes
import ui.StringResolver.getStringFromOwner as getString
import app.tormenix.TormenixPaymentReader
import app.booking.domain.isValidNumber
import app.history.ui.ValueProviderLambda
import app.parcel.CardMethod
import app.parcel.PaymentMethod
import app.parcel.getDisplayTitle
import app.parcel.getFullDescription
import app.parcel.getInvalidCardMessage
import app.parcel.getShortDescription
import app.parcel.isBusinessAccount
import app.parcel.isPersonalPayment
import payment.PaymentMethodsFetcher
import app.result.Result
import app.ui.common.BaseViewModel
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The constructor lambdas are the exits: onBack runs on every stop, including after a failed load,
 * and onSelect runs after selectMethod on each row tap.
 */
abstract class PaymentMethodListViewModel(
    application: Application,
    val paymentMethodsUseCase: PaymentMethodsFetcher,
    val contextProvider: ContextProvider,
    val bookingStore: DeletePaymentMethodUseCaseImpl,
    val onRetry: () -> Any?,
    val onBack: () -> Any?,
    val onAddCard: () -> Any?,
    val onSelect: (PaymentMethod) -> Any?,
    val configurationRepository: ConfigurationRepository,
    val sessionRepository: Any?,
    val analyticsTracker: TormenixPaymentReader
) : BaseViewModel(application) {

    abstract fun canAddCard(): Boolean
    /**
     * onCardSelected runs before the selection changes, on both tap and long press, and
     * onCardDeleted runs before a delete is launched.
     */
    abstract fun onCardSelected()
    /**
     * Called first in onResume, before the fetch coroutine starts.
     */
    abstract fun showLoading()
    abstract fun onAddCardResult()
    abstract fun onCardDeleted()

    /**
     * Rows and add-card dialog fields live in one state; each change goes through update with
     * copy, so the row coroutine and the dialog handlers keep each other's fields.
     */
    val uiState = MutableStateFlow(PaymentMethodsListViewState())
    /**
     * Holds every fetched method, including those without canUseForBooking that never get a row.
     * Each access locks the list itself because it is written from the IO coroutine and read by
     * findPaymentMethodById on other threads.
     */
    val paymentMethods = arrayListOf<PaymentMethod>()

    /**
     * Set from the fetch result and from row taps, and read when rows are built to mark the
     * selected row.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    final override fun onStart() {
        // no-op
    }

    final override fun onResume() {
        showLoading()
        viewModelScope.launch(context = Dispatchers.IO) {
            loadPaymentMethods()
        }
    }

    final override fun onStop() {
        onBack()
    }

    /** The list's close icon leaves the list as its stop does. */
    override fun requestDismiss() = onStop()

    internal suspend fun loadPaymentMethods() {
        // Cleared before fetching, so during a reload, and after a failed one,
        // findPaymentMethodById finds nothing.
        synchronized(paymentMethods) { paymentMethods.clear() }
        // State 2 is set before the fetch and replaced by 0 only on success; the error path leaves
        // it at 2.
        setScreenState(2)
        val result = paymentMethodsUseCase.fetchPaymentMethods()
        when (result) {
            is Result.SuccessResult -> {
                synchronized(paymentMethods) { paymentMethods.addAll(result.data.items) }
                // The fetched selection replaces any method tapped before this reload.
                result.data.selection
                    .also { selectedPaymentMethod = it }
                // Row building is launched on the viewModelScope default dispatcher, so it can
                // finish after setScreenState(0) below has already run.
                viewModelScope.launch {
                    // Only usable methods reach prepareMethods, in a fresh ArrayList, so a
                    // subclass can change it without touching paymentMethods.
                    val preparedList =
                        prepareMethods(
                            result.data.items.filterTo(ArrayList()) { it.canUseForBooking }
                        )
                    val models = ArrayList<ComposableUtils>()
                    // selectedPaymentMethod is read when this coroutine runs, so a tap made in
                    // between decides which row is marked.
                    models.addAll(buildPaymentMethodModels(preparedList, selectedPaymentMethod))
                    uiState.update { it.copy(paymentMethodList = models) }
                }
                setScreenState(0)
            }
            is Result.ErrorResult -> {
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
                // onStop calls onBack, so a failed load closes the list after the error dialog is
                // posted.
                onStop()
            }
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        // isLoading is stored as the add-card dialog's shown flag; the other dialog fields stay as
        // they were.
        uiState.update {
            it.copy(
                tormenixAddCardModel = it.tormenixAddCardModel.copy(
                    isTormenixAddCardDialogShow = isLoading
                )
            )
        }
    }

    /** The add-payment row opens the Tormenix card number dialog (`ValueProviderLambda`'s kind 1). */
    fun onAddCreditCardClick() {
        ValueProviderLambda(this, 1).invoke()
    }

    /** The add-card dialog's number changed: it is kept, and saving is allowed once it is a card number (DialogStateMapper's case 2). */
    fun onEnabledChange(cardNumber: String) {
        // For an invalid number, the invalid-input message is shown and save is disabled; a valid
        // number clears the message.
        val valid = isValidNumber(cardNumber)
        uiState.update {
            it.copy(
                tormenixAddCardModel = it.tormenixAddCardModel.copy(
                    cardNumber = cardNumber, errorMessage = if (valid) null else getString(R.string.general_error_invalidInput), isSaveButtonEnabled = valid
                )
            )
        }
    }

    /**
     * Rows come out as: personal header, personal rows, at most one add row, then the business
     * header and rows. With 2 personal cards, 1 business method, business enabled and credit cards
     * disabled, that gives 6 models. Methods that are neither personal nor business get no row.
     */
    private suspend fun buildPaymentMethodModels(
        methods: List<PaymentMethod>,
        selection: PaymentMethod?
    ): List<ComposableUtils> {

        val personalMethods = methods.filter {
            it.isPersonalPayment()
        }
        // With business accounts disabled, the list is empty, so neither the business header nor
        // business rows are added.
        val businessMethods =
            if (configurationRepository.isBusinessAccountEnabled()) {
                methods.filter {
                    it.isBusinessAccount()
                }
            } else {
                listOf()
            }
        val hasBusinessMethods = businessMethods.isNotEmpty()

        return mutableListOf<ComposableUtils>().apply {
            // Personal
            add(
                HeaderCellModel(
                    getString(R.string.payment_method_list_title_text),
                    getString(R.string.payment_method_card_subheader_text)
                )
            )
            addAll(selection.toPaymentMethodItems(personalMethods))

            // Add credit card button
            if (!configurationRepository.isCreditCardEnabled()) {
                // This row and the add-card row below exclude each other: this one needs
                // isCreditCardEnabled false, the other needs it true plus isCardAdditionEnabled.
                add(
                    PaymentMethodActionModel(
                        text = getString(R.string.payment_method_add_payment_text),
                        icon = R.drawable.ic_plus,
                        onClick = ::onAddCreditCardClick
                    )
                )
            }

            // Add card button
            if (configurationRepository.isCreditCardEnabled() && isCardAdditionEnabled()) {
                add(
                    PaymentMethodActionModel(
                        text = getString(R.string.payment_method_add_card_text),
                        icon = R.drawable.ic_plus,
                        onClick = { onAddCard() }
                    )
                )
            }

            // Business
            if (hasBusinessMethods) {
                add(
                    HeaderCellModel(
                        getString(R.string.payment_method_list_account_subheader_text),
                        null
                    )
                )
            }
            addAll(selection.toPaymentMethodItems(businessMethods))
        }
    }

    /**
     * The chosen method becomes the selected one, then the caller is told a method was chosen.
     */
    private fun selectMethod(method: PaymentMethod) {
        // The field is set at once, but the continuation and onRetry run later in viewModelScope.
        selectedPaymentMethod = method
        viewModelScope.launch {
            selectPaymentMethodContinuation(method)
            onRetry()
        }
    }

    /** The card's delete action: it is removed at the backend, and the list loads again. */
    private fun deleteMethod(method: PaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            deletePaymentMethodContinuation(method)
        }
    }

    /**
     * The default passes the list through unchanged.
     */
    open fun prepareMethods(baseArray: ArrayList<PaymentMethod>): List<PaymentMethod> {
        return baseArray
    }

    /**
     * True only for PaymentMethodListAlternateViewModel instances unless a subclass overrides it.
     */
    open fun isCardAdditionEnabled(): Boolean = this is PaymentMethodListAlternateViewModel

    /**
     * A null id matches a method whose id is also null.
     */
    fun findPaymentMethodById(id: String?): PaymentMethod? =
        synchronized(paymentMethods) { paymentMethods.firstOrNull { it.id == id } }

    /**
     * The receiver is the current selection; a row is marked selected when its method equals it,
     * so a null receiver marks none.
     */
    fun PaymentMethod?.toPaymentMethodItems(
        methods: List<PaymentMethod>
    ) = methods.map { method ->
        val icon = IconModel(method.getIconRes())
        val context = getApplication<Application>()
        val name = method.getDisplayTitle(context)
        val description = method.getShortDescription(context)
        val contentDescription = method.getFullDescription(context)

        // DomainCard is checked first and gets a trash icon only when personal. Every CardMethod
        // gets one, and other methods get none.
        val endIcon = when (method) {
            is DomainCard -> {
                if (method.isPersonalPayment()) {
                    IconModel(R.drawable.ic_trash, onClick = {
                        onCardDeleted()
                        deleteMethod(method)
                    })
                } else {
                    null
                }
            }
            is CardMethod -> {
                IconModel(R.drawable.ic_trash, onClick = {
                    onCardDeleted()
                    deleteMethod(method)
                })
            }
            else -> null
        }

        val cellModel = CellModel(
            id = method.id,
            startIcon = icon,
            title = name,
            subtitle = description,
            contentDescription = contentDescription,
            endIcon = endIcon,
            onClick = {
                onCardSelected()
                selectMethod(method)
                onSelect(method)
            },
            onLongPress = {
                if (method is CardMethod) {
                    onCardSelected()
                    selectMethod(method)
                }
            },
            error = method.getInvalidCardMessage(context)
        )
        PaymentMethodItemModel(
            cellModel,
            method == this
        )
    }
}
