/*
 * No-op payment method callback: it casts its argument to PaymentMethod2 and returns Unit, so an
 * argument of any other type throws ClassCastException.
 */
package driverdetails;

import kotlin.Unit;

import app.parcel.PaymentMethod2;

import kotlin.jvm.functions.Function1;

public final class UnitCallback implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        PaymentMethod2 paymentMethod = (PaymentMethod2) obj;
        return Unit.INSTANCE;
    }
}
