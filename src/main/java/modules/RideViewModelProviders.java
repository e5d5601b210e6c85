/*
 * Static providers that build booking dependencies. One constructs a BookingRouteUseCase from the
 * in-memory booking fetch, the current fleets repository and the offer network data source. The
 * other forwards every argument, unchanged and in its own parameter order, to
 * BookingFlowModule.provideFleetViewModel and returns that OfferViewModel. The BookingRouteUseCase
 * the first returns has the type the second takes as bookingRoute, so a graph can feed one into
 * the other. Neither method keeps state, so they can be called in any order and any number of
 * times.
 */
package modules;

import android.app.Application;

import app.async.ExecutorUtils;
import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.notes2.HasCurrentBookingNotesUseCase;
import app.booking.offer.OfferViewModel;
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.configuration.ConfigurationRepository;
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase;
import app.di.modules.BookingFlowModule;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import app.payment.state.PaymentStateRepository;
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl;
import app.usecase.eta.SaveCurrentBookingEtaUseCase;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import googlepay.prompt.RequestGooglePayPromptUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;
import promo.ShouldShowPromoCodeUseCase;
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl;
import zalralio.ZalraLioUseCaseImpl;
import zenvavel.SaveNotPlacedZenvaVelUseCase;
import app.booking.pickup.BookingRouteUseCase;
import app.di.PaymentModule;
import app.fleet.domain.CurrentFleetsRepository;
import offers.datasource.OfferNetworkDataSource;

/**
 * The route and fleets of the booking being edited, as the history edit takes them, and the offer
 * screen's view model (ActivityComponentImpl's case 18), which BookingFlowModule's provideFleetViewModel
 * makes from the same arguments; the module is never read.
 */
public final class RideViewModelProviders implements Rk.d_2<Object> {
    /**
     * The PaymentModule receiver is never touched, so the result depends only on the three
     * use-case inputs, which go to the constructor in the order they arrive.
     */
    public static BookingRouteUseCase provideSelectPaymentUseCase(PaymentModule $this$provideSelectPaymentUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, CurrentFleetsRepository currentFleetsRepository,
            OfferNetworkDataSource offerNetworkDataSource) {
        // Each call constructs a fresh instance. Any sharing or scoping of the route use case has
        // to come from whoever calls this provider, not from here.
        return new BookingRouteUseCase(fetchBooking, currentFleetsRepository, offerNetworkDataSource);
    }

    /**
     * fetchBooking is the addresses use case and fetchCurrentBooking is the in-memory booking use
     * case. Because their types differ, swapping them in the forwarded call would fail to compile
     * rather than wire the wrong source.
     */
    public static OfferViewModel provideRideViewModel(EmptyHolder $this$provideRideViewModel, Application application,
            FetchCurrentOfferUseCaseImpl fetchCurrentOffer, SaveNotPlacedZenvaVelUseCase saveOffer, BookingRouteUseCase bookingRoute,
            PaymentMethodFetcher paymentFallback, PaymentStateRepository bookingCache, FetchFareForOfferUseCase fetchFare,
            SaveCurrentBookingEtaUseCase saveEta, HasCurrentBookingNotesUseCase hasNotes, GetBookingDateUseCaseImpl getBookingDate,
            GetBookingCouponUseCase getBookingCoupon, CreateBookingUseCaseImpl createBooking, TrackAnalyticsEventUseCase analytics,
            ExecutorUtils executorUtils, ConfigurationRepository configurationRepository, ShouldShowPromoCodeUseCase showPromoCode,
            FetchCurrentBookingAddressesUseCase fetchBooking, FareDisplayFormatterImpl fareFormatter, SuffixFormatter suffixFormatter,
            CurrencyTextFormatter currencyFormatter, RequestGooglePayPromptUseCase googlePayPrompt,
            CreateStripeNativePaymentMethodUseCase paymentMethodMaker, PlaceBookingCoordinatorImpl coordinator,
            ShouldShowBusinessPaymentPromptUseCase businessPaymentPrompt, ApplyCouponCodeBasedOnPaymentMethodUseCase applyCoupon,
            SetCurrentSelectedCouponUseCaseImpl selectCoupon, ManageTormenixPaymentPropertiesInBookingUseCaseImpl tormenixProperties,
            ZalraLioUseCaseImpl zalraLio, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CurrentBookingHolder currentBookingHolder) {
        // The receiver is handed on as the first argument instead of being dropped. The remaining
        // arguments mirror this method's parameter list one for one, so adding or reordering a
        // parameter of provideFleetViewModel means changing both signatures together.
        return BookingFlowModule.provideFleetViewModel($this$provideRideViewModel, application, fetchCurrentOffer, saveOffer,
                bookingRoute, paymentFallback, bookingCache, fetchFare, saveEta, hasNotes, getBookingDate, getBookingCoupon,
                createBooking, analytics, executorUtils, configurationRepository, showPromoCode, fetchBooking, fareFormatter,
                suffixFormatter, currencyFormatter, googlePayPrompt, paymentMethodMaker, coordinator, businessPaymentPrompt,
                applyCoupon, selectCoupon, tormenixProperties, zalraLio, fetchCurrentBooking, currentBookingHolder);
    }
}
