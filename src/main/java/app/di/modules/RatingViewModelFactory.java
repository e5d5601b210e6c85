/*
 * Providers for rating, booking creation, the chat channel holder and network status.
 * provideRatingViewModel reads the current activity, takes its ViewModelStore, and obtains the
 * pickup view model through a provider so that pickup's refresh() can be handed over as a
 * callback. The rest construct directly from their arguments.
 */
package app.di.modules;

import app.di.AppModule;
import activitytracking.ActivityContextHolder;
import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import app.analytics.ErrorHandler;
import app.booking.callbacks.AccountViewModelModule;
import app.booking.callbacks.BookingStepAdapter;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.callbacks.NoArgActionI;
import app.booking.callbacks.NoArgActionJ;
import booking.ClearBookingIdUseCase;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.booking4.BookingRepository;
import app.chat.state.ChatChannelHolder;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.core.ApiClient;
import app.domain.bookingrequest.ExtendedBookingRequestUseCaseImpl;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import history.details.FetchHistoryDetailsUseCaseImpl;
import app.navigation2.BookingScreen;
import app.payment.flow.PaymentFlow;
import payment4.PaymentRepository;
import app.payment.service.BookingPaymentService;
import app.pickup.PickupViewModel;
import app.rating.RatingPromptStore;
import app.rating2.CreateBookingRatingUseCaseImpl;
import app.rating.data.RatingRepository;
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl;
import app.rating.prompt.BookingRatingPromptUseCase;
import rating.BookingViewModel;
import app.usersettings.data.NetworkStatus;
import lang.Lazy;
import lang.LazyKt;
import app.injection.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import support.ViewModelStoreProvider;

public final class RatingViewModelFactory implements Rk.d_2 {
    public static BookingViewModel provideRatingViewModel(BookingViewModelModule module, Application application, ActivityContextHolder contextProvider, ViewModelFactory viewModelFactory, FetchHistoryDetailsUseCaseImpl fetchHistoryDetailsUseCase, CreateBookingRatingUseCaseImpl createBookingRatingUseCase, RatingRepository ratingRepository, ErrorHandler errorHandler, RatingPromptStore ratingPromptStore, BookingRatingPromptUseCase bookingRatingPromptUseCase, PlaceBookingCoordinatorImpl placeBookingCoordinator, FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCase) {
        module.getClass();
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity componentActivity = contextProvider.getCurrentActivity();
        // With no current activity the store is null, and that null is handed to the provider
        // below instead of failing here.
        ViewModelStore viewModelStore = componentActivity != null ? componentActivity.getViewModelStore() : null;
        // The pickup view model is resolved lazily from the current activity's store.
        Lazy<PickupViewModel> lazyViewModelPickup = LazyKt.lazy(new ViewModelStoreProvider(1, viewModelStore, viewModelFactory));
        // Dismissal and the store rating prompt go back to the place-booking coordinator, typed as
        // declared on BookingScreen.
        NoArgActionI ratingDismissed = new NoArgActionI(1, placeBookingCoordinator, BookingScreen.class, "onRatingDismissed", "onRatingDismissed()V", 4);
        // Calling getValue() here resolves the pickup view model at this point, and the refresh
        // reference is bound to that instance.
        NoArgActionJ refresh = new NoArgActionJ(1, lazyViewModelPickup.getValue(), PickupViewModel.class, "refresh", "refresh()V", 4);
        // goToStoreRatingPrompt is suspending, so its one argument is the Continuation.
        BookingStepAdapter goToStoreRatingPrompt = new BookingStepAdapter(1, placeBookingCoordinator, BookingScreen.class, "goToStoreRatingPrompt", "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // The use cases and stores come first, then the three callbacks, then history details and
        // the error handler last.
        return new BookingViewModel(application, createBookingRatingUseCase, ratingRepository, ratingPromptStore, bookingRatingPromptUseCase, fetchRatingFeedbacksUseCase, ratingDismissed, refresh, goToStoreRatingPrompt, fetchHistoryDetailsUseCase, errorHandler);
    }

    public static CreateBookingUseCaseImpl provideFareViewState(ContentSwitchLambda module, FetchCurrentInMemoryBookingUseCase fetchCurrentBookingUseCase, CompositeBookingValidationRule compositeBookingValidationRule, ExtendedBookingRequestUseCaseImpl extendedBookingRequestUseCase, CurrentBookingHolder currentBookingHolder, UpdateAndConfirmCurrentBookingUseCase updateAndConfirmCurrentBookingUseCase, ClearBookingIdUseCase clearBookingIdUseCase, BookingRepository bookingRepository, BookingPaymentService bookingPaymentService, PaymentFlow currentFareRepository) {
        // The payment flow is null-checked by name. All nine dependencies then pass in parameter
        // order.
        Intrinsics.checkNotNullParameter(currentFareRepository, "currentFareRepository");
        return new CreateBookingUseCaseImpl(fetchCurrentBookingUseCase, compositeBookingValidationRule, extendedBookingRequestUseCase, currentBookingHolder, updateAndConfirmCurrentBookingUseCase, clearBookingIdUseCase, bookingRepository, bookingPaymentService, currentFareRepository);
    }

    public static ChatChannelHolder provideRatingNavigator(AccountViewModelModule feature, PaymentRepository paymentRepository) {
        return new ChatChannelHolder(paymentRepository);
    }

    public static NetworkStatus provideNetworkStatus(AppModule module, ApiClient networkClient) {
        // The API client is null-checked by name, then wrapped in a new NetworkStatus.
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new NetworkStatus(networkClient);
    }
}
