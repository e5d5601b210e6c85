/*
 * Zero-argument callback that passes the captured item's payment option to onSelected and returns
 * Done.
 */
package app.ui.wrappers;

import core.Done;
import kotlin.jvm.functions.Function0;
import options.OptionsState;
import options.PaymentOption;

import kotlin.jvm.functions.Function1;

public final class SelectedPaymentCallback implements Function0 {
    public final Function1 onSelected;
    public final OptionsState.Item paymentOption;

    public SelectedPaymentCallback(Function1 onSelected, OptionsState.Item paymentOption) {
        this.onSelected = onSelected;
        this.paymentOption = paymentOption;
    }

    @Override
    public final Object invoke() {
        // The option is read when invoked, and a null paymentOption makes this line throw
        // NullPointerException.
        PaymentOption option = this.paymentOption.option;
        this.onSelected.invoke(option);
        return Done.INSTANCE;
    }
}
