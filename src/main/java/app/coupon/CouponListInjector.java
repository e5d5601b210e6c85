/*
 * Declares the injection call that InjectableCouponListFragment makes on its generated component
 * when attached.
 */
package app.coupon;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment;

public interface CouponListInjector {

    public abstract void inject(UserCouponListFragment fragment);
}
