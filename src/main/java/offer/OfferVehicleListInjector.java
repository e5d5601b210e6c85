package offer;

import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment;

/**
 * Implemented by the component so it can inject the offer's vehicle list.
 */
public interface OfferVehicleListInjector {
    void inject(OfferVehicleListFragment fragment);
}
