/*
 * Error callback for an OfferViewModel: whatever Throwable arrives is cast but not inspected, and
 * sendBookingRequest is called again on the owner, returning Unit.
 */
package app.booking.offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ErrorLambda implements Function1 {
    public final /* synthetic */ OfferViewModel owner;

    public /* synthetic */ ErrorLambda(OfferViewModel offerViewModel) {
        this.owner = offerViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.owner.sendBookingRequest();
        return Unit.INSTANCE;
    }
}
