/*
 * Passes each selected payment method to the view model's onPaymentMethodChanged, so that handler
 * can be used wherever a one-argument Kotlin function is expected.
 */
package driverdetails;

import kotlin.Unit;

import app.parcel.PaymentMethod2;

import kotlin.jvm.functions.Function1;

public final class ViewModelEventForwarder implements Function1 {
    public final DriverDetailsViewModel target;

    public ViewModelEventForwarder(DriverDetailsViewModel driverDetailsViewModel) {
        this.target = driverDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PaymentMethod2 paymentMethod = (PaymentMethod2) obj;
        this.target.onPaymentMethodChanged(paymentMethod);
        return Unit.INSTANCE;
    }
}
