package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.async.CsvUtils;
import app.async.ExecutorUtils;
import app.booking.factory.FareMapper;
import app.fare4.FareRemoteDataSource;
import app.fare.FetchFareUseCaseImpl;
import app.favourites.inject.ManageFavouritesViewModelFactory;
import app.navigation5.NavigationParamsProvider;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import favourites.flow.FavouriteActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The manage-favourites flow's host view model, which hands each chosen favourite to the flow's
 * navigator. The saved state handle is the receiver and is never read.
 */
public final class ManageFavouritesViewModelProviders implements Rk.d_2<Object> {
    public static ManageFavouritesViewModelFactory provideManageFavouritesViewModel(SavedStateHandle $this$provideManageFavouritesViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider,
            Function2<DomainFavourite, FavouriteActionType, Unit> navigator) {
        return new ManageFavouritesViewModelFactory(application, navigationParamsProvider, navigator);
    }

    /**
     * A booking's fare from the fare service, as the offer graph fetches it (its request from the
     * booking by FareMapper); the executor utilities stand where that graph's CsvUtils goes.
     */
    public static FetchFareUseCaseImpl provideFareUseCase(BookingUseCaseModule $this$provideFareUseCase,
            FareRemoteDataSource fareDataSource, ExecutorUtils executorUtils) {
        return new FetchFareUseCaseImpl(fareDataSource, CsvUtils.INSTANCE,
                booking -> FareMapper.INSTANCE.toFetchFareRequestBody(booking));
    }
}
