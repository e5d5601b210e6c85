/*
 * Providers for the coupon and driver-details screens. provideCouponViewModel turns eight
 * coordinator methods declared on HomeScreen into function references and hands them, with use
 * cases and formatters, to DriverDetailsViewModel. The view model therefore reaches navigation
 * only through callbacks. The other providers build the coupon config, the fetch-and-save offer
 * helper, and the coupon list view model, whose dismiss callback goes through ActivityCloser.
 */
package app.di.modules;

import android.app.Application;
import domain.usecase.analytics.Analytics;
import app.analytics.ErrorHandler;
import app.booking.callbacks.AccountViewModelModule;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.callbacks.StringForwarderN;
import app.booking.callbacks.StringPairForwarderO;
import app.booking.callbacks.StringPairForwarderP;
import app.booking.callbacks.TimedFetchHandler;
import app.bindings.SwitchableLookupFunctionRef;
import app.offer.FetchAndSaveOffer;
import zenvavel.SaveNotPlacedZenvaVelUseCase;
import app.booking.cancel.CancelBookingUseCase;
import app.clock.KronosClock;
import app.configuration.ConfigurationRepository;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.coupons.config.CouponConfig;
import app.coupon.CouponListViewModelImpl;
import app.currentbooking.CurrentBookingLookup;
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase;
import driverdetails.DriverDetailsViewModel;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.CurrencyTextFormatter;
import app.favourites.DateTextFormatter;
import app.favourites.SuffixFormatter;
import app.favourites.ui.FavouritesListActionReference;
import app.favourites.ui.FavouritesListSelectionCallback;
import app.booking.pickup.FetchDeliveryFleetsUseCase;
import app.hilt.injection.SetTipActionRef;
import app.navigation2.HomeScreen;
import app.booking.offer.OfferErrorCallbackRef;
import app.payment.usecase.UpdatePaymentMethodUseCase;
import chat.sendbird.SendbirdRepository;
import app.sendlocation.SendLivePassengerLocationUseCaseImpl;
import tips.TipsViewModel;
import payment.dialog.ActivityCloser;
import payment.dialog.ActivityCloserImpl;
import kotlin.jvm.internal.Intrinsics;
import serialization.EnumMapAdapter;

public final class CouponFactory implements Rk.d_2 {
    /**
     * The source is dereferenced only so that null throws. The config is always built with the
     * constant 8, whatever the source holds.
     */
    public static CouponConfig provideCouponConfig(CouponConfigSource configurationStore) {
        configurationStore.getClass();
        return new CouponConfig(8);
    }

    public static DriverDetailsViewModel provideCouponViewModel(BookingViewModelModule feature, Application application, FetchAndUpdateCurrentBookingAsyncUseCase fetchAndUpdateCurrentBookingAsyncUseCase, CurrentBookingLookup currentBookingLookup, CancelBookingUseCase cancelBookingUseCase, ElnoViaCoordinatorImpl elnoViaCoordinator, ErrorHandler errorMapper, TipsViewModel tipsViewModel, CurrencyAmountFormatter priceFormatter, UpdatePaymentMethodUseCase updatePaymentMethodUseCase, ConfigurationRepository configurationRepository, SendLivePassengerLocationUseCaseImpl sendLivePassengerLocationUseCase, SendbirdRepository sendbirdRepository) {
        feature.getClass();
        // Configuration and chat repositories are checked by name, so a null binding fails at this
        // point with the parameter's name.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(sendbirdRepository, "sendbirdRepository");
        // Arity 2 matches the descriptor: a String reason plus the Continuation of the suspending
        // target.
        StringForwarderN goToDriverDetailsCancellationReasons = new StringForwarderN(2, elnoViaCoordinator, HomeScreen.class, "goToDriverDetailsCancellationReasons", "goToDriverDetailsCancellationReasons(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // end() is suspending with no other parameters, so its single argument is the
        // Continuation.
        SwitchableLookupFunctionRef endRef = new SwitchableLookupFunctionRef(1, elnoViaCoordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
        // goToCall and goToSetTip take nothing and return void, hence arity 0. goToShare and
        // goToPaymentAuthorization take two Strings, hence arity 2.
        FavouritesListActionReference callRef = new FavouritesListActionReference(0, elnoViaCoordinator, HomeScreen.class, "goToCall", "goToCall()V", 0, 3);
        SetTipActionRef setTipRef = new SetTipActionRef(0, elnoViaCoordinator, HomeScreen.class, "goToSetTip", "goToSetTip()V", 0, 2);
        StringPairForwarderO shareRef = new StringPairForwarderO(2, elnoViaCoordinator, HomeScreen.class, "goToShare", "goToShare(Ljava/lang/String;Ljava/lang/String;)V", 0);
        // updateElnoViaStep is suspending, so its only argument is the Continuation and the arity
        // is 1.
        FavouritesListSelectionCallback trackingStepRef = new FavouritesListSelectionCallback(1, elnoViaCoordinator, HomeScreen.class, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
        StringPairForwarderP paymentAuthRef = new StringPairForwarderP(2, elnoViaCoordinator, HomeScreen.class, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0);
        // goToViaEditing is suspending and takes a String, giving arity 2: the String plus the
        // Continuation.
        TimedFetchHandler viaEditingRef = new TimedFetchHandler(2, elnoViaCoordinator, HomeScreen.class, "goToViaEditing", "goToViaEditing(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // References go in the constructor's order, not their creation order. trackingStepRef sits
        // right after endRef, errorMapper comes before callRef, and viaEditingRef is last. Keep
        // this in step with the constructor when adding a callback.
        return new DriverDetailsViewModel(application, fetchAndUpdateCurrentBookingAsyncUseCase, currentBookingLookup, cancelBookingUseCase, updatePaymentMethodUseCase, tipsViewModel, priceFormatter, goToDriverDetailsCancellationReasons, endRef, trackingStepRef, errorMapper, callRef, setTipRef, shareRef, paymentAuthRef, sendLivePassengerLocationUseCase, configurationRepository, sendbirdRepository, viaEditingRef);
    }

    /**
     * The delivery-fleets use case is passed as the offer fetcher and paired with the save use
     * case.
     */
    public static FetchAndSaveOffer provideCouponState(ContentSwitchLambda module, FetchDeliveryFleetsUseCase fetchOfferUseCase, SaveNotPlacedZenvaVelUseCase saveZenvaVelUseCase) {
        return new FetchAndSaveOffer(fetchOfferUseCase, saveZenvaVelUseCase);
    }

    public static CouponListViewModelImpl provideCouponDialog(AccountViewModelModule feature, Application application, EnumMapAdapter offerManager, ActivityCloserImpl activityCloser, Analytics analytics, KronosClock kronosClock, SuffixFormatter suffixFormatter, CurrencyTextFormatter currencyFormatter, DateTextFormatter dateFormatter, ConfigurationRepository configurationRepository) {
        feature.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // dismissCoupons() is a no-argument void method declared on ActivityCloser, hence arity 0.
        // It is bound to the given closer instance.
        OfferErrorCallbackRef dismissCoupons = new OfferErrorCallbackRef(0, activityCloser, ActivityCloser.class, "dismissCoupons", "dismissCoupons()V", 0, 1);
        // Formatters go in date, suffix, currency order, unlike the parameter list. The
        // configuration repository is last.
        return new CouponListViewModelImpl(application, offerManager, dateFormatter, suffixFormatter, currencyFormatter, dismissCoupons, analytics, kronosClock, configurationRepository);
    }
}
