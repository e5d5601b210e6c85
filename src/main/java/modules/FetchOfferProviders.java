package modules;

import app.booking.pickup.FetchDeliveryFleetsUseCase;
import app.offer.FetchAndSaveOfferUseCase;
import zenvavel.SaveNotPlacedZenvaVelUseCase;

/** The first offer of the first fleet, saved to the booking being made (as the delivery order's graph does); the module is never read. */
public final class FetchOfferProviders implements Rk.d_2<Object> {
    public static FetchAndSaveOfferUseCase provideFetchAndSaveOffer(OfferModule $this$provideFetchAndSaveOffer,
            FetchDeliveryFleetsUseCase fetchOffer, SaveNotPlacedZenvaVelUseCase saveOffer) {
        return new FetchAndSaveOfferUseCase(fetchOffer, saveOffer);
    }
}
