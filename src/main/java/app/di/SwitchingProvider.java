/*
 * Supplies one of two payment-related objects, chosen by an integer kind and built from the value
 * inside a shared ArgumentHolder. Kind 0 builds a ReactionState from PaymentSheetArgs, and every
 * other kind builds a PaymentMethodMetadataHolder from a c0_2 value.
 */
package app.di;

import app.inject.ArgumentHolder;
import dagger.internal.Factory;

import androidx.lifecycle.c0_2;

import app.payment.metadata.PaymentMethodMetadataHolder;

import app.payment.args.PaymentSheetArgs;

public final class SwitchingProvider implements Factory {
    public final int kind;
    public final ArgumentHolder source;

    public SwitchingProvider(ArgumentHolder argumentHolder, int i) {
        this.kind = i;
        this.source = argumentHolder;
    }


    @Override // app.inject.Factory
    public final Object get() {
        switch (this.kind) {
            case 0:
                ArgumentHolder argumentHolder = this.source;

                // The holder's value is cast without a check, so a holder carrying the wrong type
                // for this kind fails with a ClassCastException when get() runs.
                PaymentSheetArgs paymentSheetArgs = (PaymentSheetArgs) argumentHolder.value;

                return new ReactionState(paymentSheetArgs);

            default:
                ArgumentHolder argumentHolder2 = this.source;

                c0_2 argument = (c0_2) argumentHolder2.value;

                return new PaymentMethodMetadataHolder(argument);

        }
    }
}
