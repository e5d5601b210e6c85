package app.di.modules;

import android.app.Application;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.FavouriteTypeHandler;
import app.configuration.ConfigurationRepository;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl;
import app.data.FunctionReferenceAdapter;
import app.favourite.select.FavouriteEditView;
import app.favourite.select.FavouriteEditViewImpl;
import app.favourites.edit.AlreVelViewModel;
import app.prebooking.PrebookingDismissAdapter;
import app.prebooking.PrebookingFunctionAdapter;
import app.validation.ValueValidator;
import alrevel.AlreVelUseCase;
import domain.usecase.analytics.Analytics;
import paymentmethod.fallback.FallbackProvider;
import paymentmethod.fallback.FavouriteAddressValidator;
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase;

public final class FavouriteEditModule implements Rk.d_2 {
    /**
     * Builds the edit-favourite view model with its navigation callbacks bound to the view. The
     * first parameter is never read. Each adapter records the target method's name and JVM
     * signature, so renaming a method on FavouriteEditView without updating these strings leaves
     * them stale.
     */
    public static AlreVelViewModel provideAlreVelViewModel(EmptyHolderK emptyHolderK, Application application, FavouriteEditViewImpl view, AlreVelUseCase alreVelUseCase, DeleteFavouriteUseCaseImpl favouriteUseCase, ValueValidator valueValidator, Analytics analytics) {
        // Two adapters both point at onBackFromAlreVel and differ only in their last
        // argument (1 and 2), so their order in the constructor call matters. The favourite-type
        // handler takes one argument, a DomainFavouriteType, as its signature string shows.
        return new AlreVelViewModel(application, new FunctionReferenceAdapter(0, view, FavouriteEditView.class, "onBackFromAlreVel", "onBackFromAlreVel()V", 0, 1), new PrebookingFunctionAdapter(0, view, FavouriteEditView.class, "onBackFromAlreVel", "onBackFromAlreVel()V", 0, 2), new PrebookingDismissAdapter(0, view, FavouriteEditView.class, "dismiss", "dismiss()V", 0, 1), new FavouriteTypeHandler(1, view, FavouriteEditView.class, "goToAlreVelAddress", "goToAlreVelAddress(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;)V", 0), alreVelUseCase, favouriteUseCase, valueValidator, analytics);
    }

    /**
     * The first parameter is never read. The validator receives the fallback provider first and
     * the configuration second, the reverse of the parameter order here.
     */
    public static FavouriteAddressValidator provideFavouriteAddressValidator(ModuleHolder moduleHolder, ConfigurationRepository configurationRepository, FallbackProvider fallbackProvider) {
        return new FavouriteAddressValidator(fallbackProvider, configurationRepository);
    }

    /**
     * The first parameter is never read. The use case reads the in-memory current booking and
     * writes the destination back through the holder.
     */
    public static SavePlacedCurrentBookingDestinationAddressUseCase provideSavePlacedCurrentBookingDestinationAddressUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater) {
        return new SavePlacedCurrentBookingDestinationAddressUseCase(bookingSource, bookingUpdater);
    }
}
