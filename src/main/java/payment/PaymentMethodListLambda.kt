package payment

import androidx.lifecycle.Observer
import app.core.Event
import app.payment.presentation.CreditCardActionsNoArgs
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment

/**
 * The pairing payment list's observer of the card actions' events (of the sheet that
 * creates it, as `DispatchFunction` handles that event): a card action that
 * ended, such as a deleted card, loads the list again. [kind] is the sheet's case number.
 */
class PaymentMethodListLambda(
    private val target: PairingFinalizationPaymentMethodListBottomSheetFragment,
    private val kind: Int,
) : Observer<Event<CreditCardActionsNoArgs>> {

    override fun onChanged(value: Event<CreditCardActionsNoArgs>) {
        if (value.consume() != null) target.viewModel.onResume()
    }
}
