package app.promocodes;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

/**
 * Injects the dependencies of {@link OfferCouponListFragment}.
 */
public interface OfferCouponListInjector {
    /**
     * Called once per fragment instance from OfferCouponListFragmentBase.onAttach.
     */
    public void injectOfferCouponList(OfferCouponListFragment param);
}
