package app.di;

import app.payment.args.PaymentSheetArgs;

/** The payment sheet's state, made by SwitchingProvider's case 0 from the sheet's arguments. */
public final class ReactionState {
    public final PaymentSheetArgs args;

    public ReactionState(PaymentSheetArgs args) {
        this.args = args;
    }
}
