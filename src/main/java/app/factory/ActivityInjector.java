/*
 * Injection target interface; the generated component is cast to it to inject the coupon activity.
 */
package app.factory;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

public interface ActivityInjector {
    void inject(ManageCouponsFlowActivity activity);
}
