/*
 * A Function1 whose kind fixes both the argument type and the target type. Kind 0 takes a
 * Throwable and calls onResume on an OfferCouponListViewModel. Kind 1 and every other value take a
 * Booking2 and call onBookingCancelled, then onStart, on the view model of a driver fragment. Each
 * branch returns Unit.INSTANCE.
 */
package app.promocodes;

import app.booking.domain.Booking2;
import app.booking.map.BookingBaseFragment;
import app.elnovia.BaseElnoViaViewModel;
import kotlin.Unit;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

import kotlin.jvm.functions.Function1;

public final class DriverFragmentCallback implements Function1 {
    public final Object target; // OfferCouponListViewModel, DriverDetailsFragment or DriverNotFoundFragment, depending on kind
    public final int kind;
    
    public DriverFragmentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object p1) {
        switch(kind) {
            case 0: {
                // A null argument passes the cast, so this branch behaves the same with or without
                // an error.
                Throwable error = (Throwable) p1;
                // The removal has ended: the coupon list loads again to show it.
                ((OfferCouponListViewModel) target).onResume();
                return Unit.INSTANCE;
            }
            case 1: {
                Booking2 booking = (Booking2) p1;
                // The Booking2 goes to neither call, and getViewModel() must return a
                // BaseElnoViaViewModel or the cast fails.
                BookingBaseFragment fragment = (DriverDetailsFragment) target;
                ((BaseElnoViaViewModel) fragment.getViewModel()).onBookingCancelled();
                ((BaseElnoViaViewModel) fragment.getViewModel()).onStart();
                return Unit.INSTANCE;
            }
            default: {
                Booking2 booking = (Booking2) p1;
                // Same steps as kind 1 but for DriverNotFoundFragment; a target of another type
                // fails the cast.
                BookingBaseFragment fragment = (DriverNotFoundFragment) target;
                ((BaseElnoViaViewModel) fragment.getViewModel()).onBookingCancelled();
                ((BaseElnoViaViewModel) fragment.getViewModel()).onStart();
                return Unit.INSTANCE;
            }
        }
    }
}
