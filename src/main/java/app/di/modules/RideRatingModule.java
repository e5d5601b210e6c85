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

public final class RideRatingModule implements InstanceFactory {
   public static ResourceStringProvider provideResourceStringProvider(FlowUtils scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new ResourceStringProvider(contextProvider.getApplication());
   }

   public static DefaultsProvider provideDefaultsProvider(ModuleScope model) {
      return new DefaultsProvider();
   }

   public static RideRatingViewModel provideRideRatingViewModel(ScreenModule module, Application application, CurrentBookingLookup currentBookingLookup, RateRideUseCase rateRideUseCase, PairingCodeValidator pairingCodeValidator, ErrorHandler errorHandler, RatingTagsUseCase ratingTagsUseCase, RatingCommentUseCase ratingCommentUseCase, ElnoViaCoordinatorImpl coordinator, StoreRatingUseCase storeRatingUseCase) {
      module.getClass();
      // endHandler and finishHandler both point to HomeScreen.end, so finishing and ending lead to
      // the same step.
      RatingEndReference endHandler = new RatingEndReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      RatingFinishReference finishHandler = new RatingFinishReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      StoreRatingPromptReference storeRatingPromptHandler = new StoreRatingPromptReference(1, coordinator, HomeScreen.class, "goToStoreRatingPrompt", "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      return new RideRatingViewModel(application, rateRideUseCase, pairingCodeValidator, ratingTagsUseCase, ratingCommentUseCase, storeRatingUseCase, endHandler, finishHandler, storeRatingPromptHandler, currentBookingLookup, errorHandler);
   }
}
