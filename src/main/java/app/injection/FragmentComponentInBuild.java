package app.injection;

import androidx.fragment.app.Fragment;

import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;

import java.util.List;

import app.core.ApiClient;
import app.di.modules.NetworkClientFactory;
import app.memory.InMemoryStore;
import app.pairing.PairingCodeValidator;
import app.rating.RatingPromptStore;
import app.rating2.CreateBookingRatingUseCaseImpl;
import app.ratings.RequestCylaNiaUseCase;
import app.ratings.data.RatingsApi;
import app.ratings.data.RatingsNetworkDataSource;
import app.state.lists.StringListState;
import cylania.FetchCylaNiaUseCaseImpl;
import datasource.history.network.HistoryNetworkDataSource;
import datasource.history.network.HistoryService;
import history.details.FetchHistoryDetailsUseCaseImpl;
import kotlin.Unit;
import rating.BookingRatingInjector;
import rating.BookingViewModel;
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl;
import retrofit2.Retrofit;

/**
 * The fragment component while the generated one, whose base (LargeComponentBase) names the
 * fragments of every part, is not in the build: the activity component builds one for each
 * fragment that asks (ComponentManager, through serviceComponentBuilder), and it injects the
 * fragments that are in the build, each part's in a method of its own. Its view models come from
 * the activity component's factory, as the generated fragment component's do.
 */
public final class FragmentComponentInBuild implements Mk.a_2.b_2, BookingRatingInjector {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final ActivityComponentInBuild activityComponent;
    public final Fragment fragment;

    public FragmentComponentInBuild(ActivityComponentInBuild activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.retainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectBookingRating(BookingRatingFragment fragment) {
        fragment.binding = new ViewModelFactory<>(this::createBookingRatingViewModel);
    }

    /**
     * The rating sheet's view model as RatingViewModelFactory makes it: the rated booking goes to the
     * rating prompt's last-seen store (RequestCylaNiaUseCase, the handler the graph names
     * BookingRatingPromptUseCase), and the ids rated here are the ones the unrated-booking check
     * skips. Its references to the booking screen's coordinator (rating dismissed, store prompt) and
     * to the pickup sheet's refresh wait on those classes, which are not in the build.
     */
    public final BookingViewModel createBookingRatingViewModel() {
        AppComponent app = singletonComponent;
        Retrofit.Builder retrofitBuilder = app.authenticatedRetrofitBuilderProvider.get();
        RatingsNetworkDataSource ratings = new RatingsNetworkDataSource(
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", RatingsApi.class, retrofitBuilder));
        HistoryNetworkDataSource history = new HistoryNetworkDataSource(
                NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", HistoryService.class, retrofitBuilder));
        InMemoryStore<List<String>> ratedBookingIds = new InMemoryStore<>();
        return new BookingViewModel(app.application(), new CreateBookingRatingUseCaseImpl(ratings, ratedBookingIds),
                new PairingCodeValidator(), new RatingPromptStore(app.appPreferencesProvider.get(), app.appSettingsProvider.get()),
                new RequestCylaNiaUseCase(app.appPreferencesProvider.get(),
                        new FetchCylaNiaUseCaseImpl(history, new StringListState(ratedBookingIds))),
                new FetchRatingFeedbacksUseCaseImpl(ratings),
                continuation -> Unit.INSTANCE, continuation -> Unit.INSTANCE, continuation -> Unit.INSTANCE,
                new FetchHistoryDetailsUseCaseImpl(history), app.createAnalyticsTracker());
    }
}
