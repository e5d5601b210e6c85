/*
 * Static providers for a resource string provider, defaults, the ride rating view model, a package
 * scope, the prebooking navigator and the booking payment view model. The rating view model gets
 * three callbacks on ElnoViaCoordinatorImpl, and the payment view model gets three callback
 * objects built in place. Every provider returns a new instance and none keeps state, so call
 * order does not matter.
 */
package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import app.analytics.ErrorHandler;
import app.booking.callbacks.RatingEndReference;
import app.booking.callbacks.RatingFinishReference;
import app.booking.callbacks.ScreenModule;
import app.booking.callbacks.StoreRatingPromptReference;
import app.currentbooking.CurrentBookingLookup;
import app.defaults.DefaultsProvider;
import app.inject.InstanceFactory;
import app.navigation2.HomeScreen;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.rating.RateRideUseCase;
import app.ratingcomments.RatingCommentUseCase;
import app.ratingtags.RatingTagsUseCase;
import app.resources.ResourceStringProvider;
import app.riderating.RideRatingViewModel;
import app.storerating.StoreRatingUseCase;
import app.validation.PairingCodeValidator;
import kotlin.jvm.internal.Intrinsics;
import app.booking.callbacks.BookingCloseAdapter;
import app.booking.callbacks.EmptyHolderA;
import app.booking.callbacks.DalleLorTripSuspendAdapter;
import app.booking.callbacks.DalleLorTripSuspendLambda;
import app.booking.fee.BookingFeeMapper;
import app.configuration.ConfigurationRepository;
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase;
import app.favourites.CurrencyTextFormatter;
import app.favourites.FallbackDateFormatter;
import app.favourites.SuffixFormatter;
import app.navigation2.FlowNavigator;
import app.presentation.tip.BookingPaymentViewModel;
import app.dallelor.ProcessTipPaymentUseCaseImpl;
import custom.fields.store.CustomFieldsStore;
import context.ContextProviderHolder;
import history.details.FetchHistoryDetailsUseCaseImpl;
import datasource.history.network.HistoryNetworkDataSource;
import descriptors.scope.PackageScope;
import app.booking.cancel.CancelBookingUseCase;
import tipconfig.TipConfigUseCase;
import tipdisplay.TipDisplayFormatter;
import profilenavigation.PrebookingNavigatorImpl;
import scope.ScopeHolder;

public final class RideRatingModule implements InstanceFactory {
   public static ResourceStringProvider provideResourceStringProvider(FlowUtils scope, ActivityContextHolder contextProvider) {
      // A null holder throws; the provider is built from the holder's application.
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new ResourceStringProvider(contextProvider.getApplication());
   }

   public static DefaultsProvider provideDefaultsProvider(ModuleScope model) {
      // A new DefaultsProvider is built from no arguments.
      return new DefaultsProvider();
   }

   public static RideRatingViewModel provideRideRatingViewModel(ScreenModule module, Application application, CurrentBookingLookup currentBookingLookup, RateRideUseCase rateRideUseCase, PairingCodeValidator pairingCodeValidator, ErrorHandler errorHandler, RatingTagsUseCase ratingTagsUseCase, RatingCommentUseCase ratingCommentUseCase, ElnoViaCoordinatorImpl coordinator, StoreRatingUseCase storeRatingUseCase) {
      // A null module throws NullPointerException before any callback exists.
      module.getClass();
      // endHandler and finishHandler are two separate objects that both name HomeScreen.end, so
      // either callback ends the flow the same way.
      RatingEndReference endHandler = new RatingEndReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      RatingFinishReference finishHandler = new RatingFinishReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      // goToStoreRatingPrompt takes only a Continuation, so the prompt is a suspending call.
      StoreRatingPromptReference storeRatingPromptHandler = new StoreRatingPromptReference(1, coordinator, HomeScreen.class, "goToStoreRatingPrompt", "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      // The use cases and validator come first, then the three handlers, and the booking lookup
      // and error handler come last.
      return new RideRatingViewModel(application, rateRideUseCase, pairingCodeValidator, ratingTagsUseCase, ratingCommentUseCase, storeRatingUseCase, endHandler, finishHandler, storeRatingPromptHandler, currentBookingLookup, errorHandler);
   }

    // In every provider below the first parameter is never read.
    public static PackageScope providePackageScope(FormInputLabelContent formInputLabelContent, HistoryNetworkDataSource historyNetworkDataSource) {
        // The data source is passed with the fixed second argument 0.
        return new PackageScope(historyNetworkDataSource, 0);
    }

    public static PrebookingNavigatorImpl providePrebookingNavigator(ScopeHolder scopeHolder, ActivityContextHolder activityContextHolder) {
        // The navigator receives the activity context holder.
        return new PrebookingNavigatorImpl(activityContextHolder);
    }

    /**
     * errorHandler here is common.ErrorHandler, a different type from the imported
     * app.analytics.ErrorHandler that the rating view model takes.
     */
    public static BookingPaymentViewModel provideBookingPaymentViewModel(EmptyHolderA emptyHolderA, Application application, CurrentBookingLookup currentBookingLookup, FetchAndUpdateCurrentBookingAsyncUseCase currentBookingAsyncUseCase, CancelBookingUseCase cancelBookingUseCase, ElnoViaCoordinatorImpl elnoViaCoordinator, common.ErrorHandler errorHandler, CurrencyTextFormatter currencyTextFormatter, SuffixFormatter suffixFormatter, FallbackDateFormatter fallbackDateFormatter, ContextProviderHolder contextProviderHolder, ProcessTipPaymentUseCaseImpl processTipPaymentUseCaseImpl, FlowNavigator flowNavigator, BookingFeeMapper bookingFeeMapper, FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCaseImpl, CustomFieldsStore customFieldsStore, TipConfigUseCase tipConfigUseCase, ConfigurationRepository configurationRepository, TipDisplayFormatter tipDisplayFormatter) {
        // Three callback objects are made in place: a DalleLorTripSuspendAdapter with no
        // arguments, a BookingCloseAdapter bound to goToRideRating on the coordinator, and a
        // DalleLorTripSuspendLambda built as (1, null).
        return new BookingPaymentViewModel(application, currentBookingLookup, currentBookingAsyncUseCase, cancelBookingUseCase, errorHandler, new DalleLorTripSuspendAdapter(), new BookingCloseAdapter(1, elnoViaCoordinator, HomeScreen.class, "goToRideRating", "goToRideRating()V", 4), new DalleLorTripSuspendLambda(1, null), currencyTextFormatter, suffixFormatter, fallbackDateFormatter, contextProviderHolder, processTipPaymentUseCaseImpl, flowNavigator, bookingFeeMapper, fetchHistoryDetailsUseCaseImpl, customFieldsStore, tipConfigUseCase, configurationRepository, tipDisplayFormatter);
    }
}
