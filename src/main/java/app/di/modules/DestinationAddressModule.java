/*
 * Providers for an app-rating prompt, the destination-address search screen and two fare-related
 * booking use cases. The view-model providers turn coordinator methods into callback objects, each
 * built from a receiver, its owner interface, a method name and a JVM signature. They hand these
 * to the constructed view model together with the injected use cases. Within this file,
 * provideDestinationAddress alone wraps a supplied view model in a lambda instead of a reference
 * object. The last two providers forward their collaborators to use-case constructors.
 */
package app.di.modules;

import android.app.Application;

import app.addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel;
import app.bindings.FavouriteSwitchCallback;
import app.bindings.SwitchableSimpleAction;
import app.bindings.EmptyHolder;
import app.booking.callbacks.QueryOrListHandler;
import app.booking.callbacks.TripSelectionAdapter;
import app.booking.callbacks.UtilityHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.tip2.UpdateBookingPercentageTipUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking4.BookingRepository;
import domain.usecase.analytics.Analytics;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import app.prebooking.DestinationAddressSetAction;
import kotlin.Unit;
import app.history.HistoryPrebookingPaymentViewModel;
import app.locale.api.LocaleAwareApi;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation2.HomeScreen;
import app.navigation6.ElnoViaCoordinatorImpl;
import rating.AppRatingPromptViewModel;
import app.rating.RatingPromptStore;
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase;
import validation.RangeValidator;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationAddressModule implements Rk.d_2 {

    public static AppRatingPromptViewModel provideGoToStore(UtilityHolder module, Application application, RatingPromptStore ratingPromptStore, TrackAnalyticsEventUseCase errorHandler, ElnoViaCoordinatorImpl elnoVia) {
        // Calling getClass() is a null check on module and has no other effect.
        module.getClass();
        // goToStore is a suspend method, so its reference takes one argument, the Continuation, as
        // the leading 1 and the signature both show. errorHandler, a TrackAnalyticsEventUseCase,
        // fills the last slot.
        return new AppRatingPromptViewModel(
            application,
            ratingPromptStore,
            new QueryOrListHandler(
                1, elnoVia, HomeScreen.class, "goToStore", "goToStore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0
            ),
            errorHandler
        );
    }

    public static SearchHistoryEditPrebookingDestinationAddressViewModel provideDestinationAddress(EmptyHolder module, Application application, DefaultAddressAutoCompleteHelper addressHelper, LocaleAwareApi localeApi, SavePlacedCurrentBookingDestinationAddressUseCase saveDestinationAddress, Analytics analytics, HistoryPrebookingPaymentViewModel editPrebookingViewModel, HistoryCoordinatorImpl historyCoordinator) {
        module.getClass();
        // Checked before the lambda below captures it, so a null fails while providing rather than
        // when the callback first runs.
        Intrinsics.checkNotNullParameter(editPrebookingViewModel, "editPrebookingViewModel");

        // The owner is the HistoryCoordinator interface while the receiver is the
        // HistoryCoordinatorImpl instance.
        SwitchableSimpleAction destinationAddressDismissed = new SwitchableSimpleAction(0, historyCoordinator, HistoryCoordinator.class, "onDestinationAddressDismissed", "onDestinationAddressDismissed()V", 0, 1);
        // Bound to an existing view model instance, so the callback acts on that instance's state,
        // not a fresh one.
        // (The bound launch action's kind 1, DestinationAddressSetAction, which launches its own work.)
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Object>, Object> destinationAddressSet = continuation -> {
            // Each call builds a new DestinationAddressSetAction around the same view model and
            // invokes it. The Continuation argument is ignored and Unit is returned at once, so
            // the call never suspends.
            new DestinationAddressSetAction(editPrebookingViewModel).invoke();
            return Unit.INSTANCE;
        };
        // Unlike the callbacks around it, this constructor ends after the 0 with no further flag.
        TripSelectionAdapter goToCreateFavourite = new TripSelectionAdapter(1, historyCoordinator, HistoryCoordinator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteSwitchCallback goToFavouriteActions = new FavouriteSwitchCallback(1, historyCoordinator, HistoryCoordinator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1);

        // The three callbacks sit between localeApi and analytics, and destinationAddressSet goes
        // last, after the save use case. Keep this in step with the view model constructor.
        return new SearchHistoryEditPrebookingDestinationAddressViewModel(application, addressHelper, localeApi, destinationAddressDismissed, goToCreateFavourite, goToFavouriteActions, analytics, saveDestinationAddress, destinationAddressSet);
    }

    /**
     * Wires the in-memory booking fetch, the repository and the holder into the use case that
     * CaltaRixModule2.provideFareCalculator consumes.
     */
    public static LocalizedBookingUseCase provideFareState(ReservedFareCache module, FetchCurrentInMemoryBookingUseCase currentBooking, BookingRepository bookingRepository, CurrentBookingHolder currentBookingHolder) {
        return new LocalizedBookingUseCase(currentBooking, bookingRepository, currentBookingHolder);
    }

    /**
     * The use case receives the range validator, repository and in-memory booking fetch in that
     * order. HistoryEditModule.provideBookingSummary builds its currency counterpart the same way.
     */
    public static UpdateBookingPercentageTipUseCase provideFareSummary(ChipState chipState, RangeValidator rangeValidator, BookingRepository bookingRepository, FetchCurrentInMemoryBookingUseCase currentBooking) {
        return new UpdateBookingPercentageTipUseCase(rangeValidator, bookingRepository, currentBooking);
    }
}
