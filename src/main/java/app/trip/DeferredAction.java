/*
 * Runs one of two deferred actions, chosen by kind, when invoked with no arguments, and always
 * returns Unit.
 */
package app.trip;

import kotlin.Unit;

import composables.ItemState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Function0 {
    /**
     * Kind 0 holds the view model here, any other kind holds a Function1.
     */
    public final Object arg1;
    /**
     * Kind 0 holds a Function3 taking decision, trip code type and certificate, any other kind
     * holds an ItemState.
     */
    public final Object arg2;
    public final int kind;

    public DeferredAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            // Passes the saved selection on only when all three parts are set. After TripCodeReset
            // clears the decision and type, nothing is invoked even though the certificate id
            // remains.
            case 0:
                AvailableTripsListViewModel viewModel = (AvailableTripsListViewModel) this.arg1;
                String decisionId = viewModel.selectedDecisionId;
                if (decisionId != null) {
                    String tripCodeType = viewModel.selectedTripCodeType;
                    if (tripCodeType != null && viewModel.selectedCertificateId != null) {
                        Intrinsics.c(tripCodeType);
                        String certificateId = viewModel.selectedCertificateId;
                        Intrinsics.c(certificateId);
                        ((Function3) this.arg2).invoke(decisionId, tripCodeType, certificateId);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.arg1).invoke((ItemState) this.arg2);
                return Unit.INSTANCE;
        }
    }
}
