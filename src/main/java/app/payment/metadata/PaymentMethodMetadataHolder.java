package app.payment.metadata;

import androidx.lifecycle.c0_2;

/** Holds the saved-state value that SwitchingProvider's default case builds it from. */
public final class PaymentMethodMetadataHolder {
    public final c0_2 savedState;

    public PaymentMethodMetadataHolder(c0_2 savedState) {
        this.savedState = savedState;
    }
}
