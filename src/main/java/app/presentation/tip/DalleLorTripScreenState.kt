/*
 * Holds everything the tip screen draws as one immutable snapshot, which the caller replaces to
 * move between loading, choosing and the result sheets. The defaults describe a loaded screen in
 * SELECT_TIP where tipping is allowed and Done is disabled.
 */
package app.presentation.tip

import app.booking.fee.FeeMessage
import app.ui.components2.PaymentDetailModel
import app.monetary.TipType

data class DalleLorTripScreenState(
    val isLoading: Boolean = false,
    val driverName: String = "",
    val driverImageUrl: String? = null,
    val paymentDetailList: List<PaymentDetailModel>?= null,
    val tipsList: List<Tip>?= null,
    val cardIcon: Int? = null,
    val cardName: String = "",
    val bankStatementText: String? = null,
    val currentTipAmount: String = "",
    val tipType: TipType?= null,
    val isTipAllowed: Boolean = true,
    val isSendTipButtonEnabled: Boolean = false,
    val dispatchId: String = "",
    val date: String = "",
    val tipState: TipState = TipState.SELECT_TIP,
    val isLoadingCapturingTip: Boolean = false,
    val howFeesWorkExplanation: List<FeeMessage>? = null,
    val currencyCode: String? = null,
)
