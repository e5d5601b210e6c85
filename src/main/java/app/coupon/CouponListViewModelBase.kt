package app.coupon

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.configuration.ConfigurationRepository
import app.coupon.cell.HeaderCellModel
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.coupon.view.CouponCellModel
import app.coupon.view.CouponHeaderCellModel
import app.dialog.events.GenericErrorEvent
import app.favourites.CurrencyTextFormatter
import app.favourites.DateFormatter
import app.favourites.SuffixFormatter
import app.monetary.TipType
import app.result.Result
import app.ui.common.BaseViewModel
import domain.coupon.DomainCoupon
import kotlinx.coroutines.launch
import ui.StringResolver.getStringFromOwner as getString

/**
 * A list of coupons with a cell to add a promo code: loads the coupons on each resume, shows them
 * under the rows a subclass builds, and keeps the add button enabled only while a code is typed.
 * What a list shows and how a code is added are the subclass's; the tracking hooks are called on
 * a view, a failed and a successful add and the add button.
 */
abstract class CouponListViewModelBase(
    application: Application,
    @Suppress("UNUSED_PARAMETER") enumMapAdapter: Any?,
    private val dateFormatter: DateFormatter,
    private val suffixFormatter: SuffixFormatter,
    private val currencyFormatter: CurrencyTextFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val onDismiss: () -> Any?,
) : BaseViewModel(application) {

    val isModal = MutableLiveData(false)
    val isUpdating = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val toolbarModel = MutableLiveData(ToolbarModel())
    val inputFieldModel = MutableLiveData(InputFieldModel())
    val primaryButtonModel = MutableLiveData(PrimaryButtonModel(title = "", isEnabled = false, onClick = ::onApply))
    val listItems = MutableLiveData<List<CouponCellModel>>(emptyList())

    /** The coupons of the last successful load. */
    protected val fetchedCoupons = mutableListOf<DomainCoupon>()

    private var currencyCode = ""

    abstract suspend fun fetchCoupons(): Result<List<DomainCoupon>>

    abstract fun buildListItems(): ArrayList<Any>

    abstract fun toCouponListItem(coupon: DomainCoupon): CouponCellModel?

    /** Adds the promo code [code]; a list without a code source refuses it. */
    open suspend fun addCouponCode(code: String): Result<List<DomainCoupon>> = Result.ErrorResult(null)

    /** Tracking hooks: adding a code failed, the list was viewed, add was tapped, a code was added. */
    open fun onBookingUpdated() {}
    open fun onBookingDismissed() {}
    open fun onBookingCleared() {}
    open fun onBookingReset() {}

    override fun onStart() {
        toolbarModel.postValue(
            ToolbarModel(
                title = getString(R.string.offer_campaigns_code_title),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_close,
                    contentDescription = getString(R.string.accessibility_button_close),
                    onClick = { onDismiss.invoke() }
                )
            )
        )
        inputFieldModel.postValue(
            InputFieldModel(hint = getString(R.string.offer_campaigns_code_title), onValueChange = { value, _ -> onCodeChanged(value) })
        )
        primaryButtonModel.postValue(PrimaryButtonModel(title = getString(R.string.submit), isEnabled = false, onClick = ::onApply))
        onBookingDismissed()
    }

    override fun onResume() {
        viewModelScope.launch { load() }
    }

    private fun onCodeChanged(code: String) {
        inputFieldModel.value = inputFieldModel.value?.copy(value = code, errorText = null)
        updateApplyButton()
    }

    /** The add button is enabled only while a code is typed. */
    fun updateApplyButton() {
        val code = inputFieldModel.value?.value.orEmpty()
        primaryButtonModel.value = primaryButtonModel.value?.copy(isEnabled = code.isNotBlank())
    }

    private fun onApply() {
        val code = inputFieldModel.value?.value?.trim().orEmpty()
        if (code.isEmpty()) return
        onBookingCleared()
        viewModelScope.launch {
            isUpdating.value = true
            when (val result = addCouponCode(code)) {
                is Result.SuccessResult -> {
                    onBookingReset()
                    inputFieldModel.value = inputFieldModel.value?.copy(value = "", errorText = null)
                    updateApplyButton()
                    load()
                }
                is Result.ErrorResult -> {
                    onBookingUpdated()
                    inputFieldModel.value = inputFieldModel.value?.copy(errorText = result.error?.displayMessage ?: result.error?.message)
                    // The add cell's field shows no error text: the refusal is the screen's error dialog.
                    postError(GenericErrorEvent(messageString = inputFieldModel.value?.errorText))
                }
            }
            isUpdating.value = false
        }
    }

    private suspend fun load() {
        currencyCode = configurationRepository.getCurrencyCode().orEmpty()
        when (val result = fetchCoupons()) {
            is Result.SuccessResult -> {
                fetchedCoupons.clear()
                fetchedCoupons.addAll(result.data)
                hasError.postValue(false)
            }
            is Result.ErrorResult -> hasError.postValue(true)
        }
        listItems.postValue(buildListItems().filterIsInstance<CouponCellModel>())
    }

    /** The section header with [title]. */
    fun createCodeHeader(title: String): CouponCellModel = CouponHeaderCellModel(HeaderCellModel(title, null))

    /** The rows of the loaded coupons that the subclass shows. */
    fun buildCouponItems(): List<CouponCellModel> = fetchedCoupons.mapNotNull(::toCouponListItem)

    /**
     * What a coupon takes off, such as "£5" or "10%", then its expiry date when it has one.
     */
    fun formatDiscount(coupon: DomainCoupon): String {
        val discount = coupon.discount
        val amount = when (discount?.type) {
            TipType.PERCENTAGE -> suffixFormatter.format(discount.amountAsType?.toInt())
            TipType.CURRENCY -> currencyFormatter.format(discount.amountAsType, discount.currencyCode ?: currencyCode)
            else -> coupon.displayName.orEmpty()
        }
        return coupon.expirationDate?.let { "$amount · ${dateFormatter.format(it)}" } ?: amount
    }
}
