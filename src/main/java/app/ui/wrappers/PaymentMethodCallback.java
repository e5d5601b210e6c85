/*
 * Forwards a ListItem to the payment method list state as an Update action, paired with a value
 * read from a MutableState that holds a ReactionController.
 */
package app.ui.wrappers;

import androidx.compose.runtime.MutableState;

import core.Done;
import kotlin.jvm.functions.Function1;
import listitem.ListItem;

public final class PaymentMethodCallback implements Function1 {

    public final MutableState current;
    public final PaymentMethodListState listState;

    public PaymentMethodCallback(PaymentMethodListState paymentMethodListState, MutableState mutableState) {
        this.listState = paymentMethodListState;
        this.current = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is read on each call rather than at construction, so the controller's latest
        // value is used.
        this.listState.onAction(new ListAction.Update((ListItem) obj, ((ReactionController) this.current.getValue()).value));
        return Done.INSTANCE;
    }
}
