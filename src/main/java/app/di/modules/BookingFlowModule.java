/*
 * Static providers for the booking flow: a default tip values use case, a booking route use case
 * and the offer view model that drives booking. The view model provider gathers the booking use
 * cases and formatters it receives and adds callback objects bound to one place-booking
 * coordinator, so navigation requested by the view model goes to that coordinator. Nothing is
 * cached, and each call builds a new object around the shared inputs.
 */
package app.di.modules;

import android.app.Application;

import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import app.bindings.AddressFieldToggleFunctionRef;
import app.bindings.DetailLookupFunctionRef;
import app.bindings.EmptyHolder;
import app.bindings.PairUpdateFunctionRef;
import app.bindings.SwitchableClearFunctionRef;
import app.bindings.SwitchableResetFunctionRef;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.notes2.HasCurrentBookingNotesUseCase;
import app.booking.offer.OfferViewModel;
import app.booking.pickup.BookingRouteUseCase;
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.booking3.CreateBookingUseCaseImpl;
import app.async.ExecutorUtils;
import app.configuration.ConfigurationRepository;
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase;
import app.customfields.CustomFieldsFunctionRef;
import com.belronex.core.logger.DeviceInfo;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.fleet.domain.CurrentFleetsRepository;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import offers.datasource.OfferNetworkDataSource;
import app.payment.state.PaymentStateRepository;
import app.prebooking.ValidateAddressesTask;
import tipcalculation.TipValueCalculator;
import app.ui.coupons.CouponsFunctionRef;
import app.ui.lambdas2.BookingConfirmedFunctionRef;
import app.ui.offers.OfferListFunctionRef;
import app.ui.refs.CustomFieldsRef;
import app.usecase.eta.SaveCurrentBookingEtaUseCase;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import app.usecase.tip.FetchDefaultTipValuesUseCase;
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl;
import zalralio.ZalraLioUseCaseImpl;
import zenvavel.SaveNotPlacedZenvaVelUseCase;
import app.lanvitor.FetchDefaultTipUseCase;
import googlepay.prompt.RequestGooglePayPromptUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;
import promo.ShouldShowPromoCodeUseCase;
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl;

public final class BookingFlowModule implements Rk.d_2 {
    /**
     * Pairs the default tip fetch with the tip calculator. The receiver is unused and neither
     * argument is null-checked.
     */
    public static FetchDefaultTipValuesUseCase provideRatingsUseCase(DeviceInfo $this$provideRatingsUseCase, FetchDefaultTipUseCase fetchUseCase, TipValueCalculator receiptCalculator) {
        return new FetchDefaultTipValuesUseCase(fetchUseCase, receiptCalculator);
    }

    /**
     * Only the fleets repository is null-checked; the fetch use case and the offer data source
     * pass through unchecked.
     */
    public static BookingRouteUseCase provideFleetUseCase(FormInputLabelContent $this$provideFleetUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentFleetsRepository currentFleetsRepository, OfferNetworkDataSource offerNetworkDataSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new BookingRouteUseCase(fetchUseCase, currentFleetsRepository, offerNetworkDataSource);
    }

    /**
     * The receiver is unused. Every other parameter reaches the view model, either directly or
     * through a callback object bound to the coordinator.
     */
    public static OfferViewModel provideFleetViewModel(EmptyHolder $this$provideFleetViewModel, Application app, FetchCurrentOfferUseCaseImpl fetchOfferUseCase, SaveNotPlacedZenvaVelUseCase saveNotPlacedZenvaVelUseCase, BookingRouteUseCase bookingRouteUseCase, PaymentMethodFetcher paymentFallback, PaymentStateRepository paymentStateRepository, FetchFareForOfferUseCase fetchFareForOfferUseCase, SaveCurrentBookingEtaUseCase saveCurrentBookingEtaUseCase, HasCurrentBookingNotesUseCase hasCurrentBookingNotesUseCase, GetBookingDateUseCaseImpl getBookingDateUseCase, GetBookingCouponUseCase getBookingCouponUseCase, CreateBookingUseCaseImpl createBookingUseCase, TrackAnalyticsEventUseCase errorState, ExecutorUtils executorUtils, ConfigurationRepository configurationRepository, ShouldShowPromoCodeUseCase shouldShowPromoCodeUseCase, FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddressesUseCase, FareDisplayFormatterImpl fareDisplayFormatter, SuffixFormatter suffixFormatter, CurrencyTextFormatter currencyTextFormatter, RequestGooglePayPromptUseCase googlePayPromptUseCase, CreateStripeNativePaymentMethodUseCase bookingRecordRepository, PlaceBookingCoordinatorImpl placeBookingCoordinator, ShouldShowBusinessPaymentPromptUseCase shouldShowBusinessPaymentPromptUseCase, ApplyCouponCodeBasedOnPaymentMethodUseCase applyCouponCodeUseCase, SetCurrentSelectedCouponUseCaseImpl setCurrentSelectedCouponUseCase, ManageTormenixPaymentPropertiesInBookingUseCaseImpl tormenixPaymentPropertiesUseCase, ZalraLioUseCaseImpl zalraLioUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder bookingRepository) {
        // Only the configuration repository is checked for null; a null in any other argument
        // reaches the view model unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Arguments are positional and follow the constructor, not this signature.
        // shouldShowBusinessPaymentPromptUseCase moves ahead of
        // fetchCurrentBookingAddressesUseCase, and executorUtils comes after it, so keep the
        // constructor's order when editing. The callback objects share one coordinator. Those
        // built with BookingScreen.class, a method name and a JVM descriptor take a leading count
        // that matches the descriptor's parameters, for example 1 for goToOfferList(String) and 0
        // for goToDateSelection(). These strings name coordinator methods, so a rename there
        // leaves them stale.
        return new OfferViewModel(app, fetchOfferUseCase, saveNotPlacedZenvaVelUseCase, bookingRouteUseCase, paymentFallback, paymentStateRepository, fetchFareForOfferUseCase, saveCurrentBookingEtaUseCase, hasCurrentBookingNotesUseCase, getBookingDateUseCase, getBookingCouponUseCase, createBookingUseCase, errorState, configurationRepository, shouldShowPromoCodeUseCase, shouldShowBusinessPaymentPromptUseCase, fetchCurrentBookingAddressesUseCase, executorUtils, fareDisplayFormatter, suffixFormatter, currencyTextFormatter, googlePayPromptUseCase, bookingRecordRepository, new AddressFieldToggleFunctionRef(placeBookingCoordinator), new ValidateAddressesTask(0, placeBookingCoordinator, BookingScreen.class, "goToDateSelection", "goToDateSelection()V", 0, 1), new SwitchableResetFunctionRef(placeBookingCoordinator, 0), new SwitchableClearFunctionRef(placeBookingCoordinator, 0), new PairUpdateFunctionRef(placeBookingCoordinator), new BookingConfirmedFunctionRef(1, placeBookingCoordinator, BookingScreen.class, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new CustomFieldsRef(0, placeBookingCoordinator, BookingScreen.class, "goToCustomFields", "goToCustomFields()V", 0, 4), new CustomFieldsFunctionRef(2, placeBookingCoordinator), new OfferListFunctionRef(1, placeBookingCoordinator, BookingScreen.class, "goToOfferList", "goToOfferList(Ljava/lang/String;)V", 0, 1), new CouponsFunctionRef(0, placeBookingCoordinator, BookingScreen.class, "goToCoupons", "goToCoupons()V", 0, 3), new DetailLookupFunctionRef(placeBookingCoordinator), setCurrentSelectedCouponUseCase, applyCouponCodeUseCase, tormenixPaymentPropertiesUseCase, zalraLioUseCase, fetchUseCase, bookingRepository);
    }
}
