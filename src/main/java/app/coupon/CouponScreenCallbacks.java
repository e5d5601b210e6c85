/*
 * Lets one Function1 class serve several screen callbacks, selected by the integer type given at
 * construction. invoke casts owner and argument to the classes the chosen branch needs, then
 * updates the coupon, challenge or driver-details view model and returns Unit. The default branch
 * instead returns a String taken from the owner's item source.
 */
package app.coupon;

import Uk.x_2;

import app.booking.domain.Booking2;

import challenge.ChallengeViewModelBase;

import composables.HiddenState;

import driverdetails.DriverDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.coupon.model.InputFieldModel;

import navigation.NavigationHelper;

import screens.NavigationEvent;

public final class CouponScreenCallbacks implements Function1 {
    public final int type;
    public final Object owner;

    public CouponScreenCallbacks(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        switch (this.type) {
            case 0:
                // The field model is not used; any input change just re-evaluates the apply button
                // on the owner.
                InputFieldModel it = (InputFieldModel) object;
                CouponListViewModelBase couponListViewModelBase = (CouponListViewModelBase) this.owner;
                couponListViewModelBase.updateApplyButton();
                return Unit.INSTANCE;
            case 1:
                NavigationEvent poppedScreen = (NavigationEvent) object;
                Intrinsics.checkNotNullParameter(poppedScreen, "poppedScreen");
                ChallengeViewModelBase challengeViewModelBase = (ChallengeViewModelBase) this.owner;
                NavigationHelper navigationHelper = challengeViewModelBase.navigationHelper;
                // Dereferences the helper, so a null navigationHelper fails here rather than
                // later.
                navigationHelper.getClass();
                // Only ScreenPopped events reach the delegate; every other navigation event is
                // ignored.
                if (poppedScreen instanceof NavigationEvent.ScreenPopped) {
                    navigationHelper.delegate.onScreenPopped();
                }
                return Unit.INSTANCE;
            case 2:
                Integer num = (Integer) object;
                DriverDetailsViewModel driverDetailsViewModel = (DriverDetailsViewModel) this.owner;
                Booking2 booking = driverDetailsViewModel.booking;
                // The booking must already be loaded; a null booking throws here and the count is
                // not updated.
                Intrinsics.checkNotNull(booking);
                driverDetailsViewModel.updateUnreadMessagesCount(booking, num);
                return Unit.INSTANCE;
            default:
                return (String) x_2.Q((Integer) object, ((HiddenState) this.owner).source.getItems());
        }
    }
}
