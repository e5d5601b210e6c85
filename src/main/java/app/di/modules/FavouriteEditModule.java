package app.di.modules;

import android.app.Application;
import app.booking.callbacks.EmptyHolderK;
import app.configuration.ConfigurationRepository;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl;
import app.favourite.select.FavouriteEditViewImpl;
import app.favourites.edit.AlreVelViewModel;
import app.validation.ValueValidator;
import alrevel.AlreVelUseCase;
import domain.usecase.analytics.Analytics;
import kotlin.Unit;
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase;
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase;
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase;

public final class FavouriteEditModule implements Rk.d_2 {
    /**
     * Builds the edit-favourite view model with its navigation callbacks bound to the view. The
     * first parameter is never read.
     */
    public static AlreVelViewModel provideAlreVelViewModel(EmptyHolderK emptyHolderK, Application application, FavouriteEditViewImpl view, AlreVelUseCase alreVelUseCase, DeleteFavouriteUseCaseImpl favouriteUseCase, ValueValidator valueValidator, Analytics analytics) {
        // Back and saved both return through onBackFromAlreVel, the way back the view holds; the
        // favourite-type handler takes one argument, a DomainFavouriteType. (The bound adapters
        // these were built with dispatch to other screens' members.)
        return new AlreVelViewModel(application, () -> {
            view.onBackFromAlreVel();
            return Unit.INSTANCE;
        }, () -> {
            view.onBackFromAlreVel();
            return Unit.INSTANCE;
        }, () -> {
            view.dismiss();
            return Unit.INSTANCE;
        }, type -> {
            view.goToAlreVelAddress(type);
            return Unit.INSTANCE;
        }, alreVelUseCase, favouriteUseCase, valueValidator, analytics);
    }

    /**
     * The first parameter is never read. The cash-supported method receives the selected method's
     * source first and the configuration second, the reverse of the parameter order here.
     */
    public static FetchCashSupportedPaymentMethodWithFallbackUseCase provideFavouriteAddressValidator(ModuleHolder moduleHolder, ConfigurationRepository configurationRepository, FetchCurrentPaymentMethodForSelectedIdUseCase fallbackProvider) {
        return new FetchCashSupportedPaymentMethodWithFallbackUseCase(fallbackProvider, configurationRepository);
    }

    /**
     * The first parameter is never read. The use case reads the in-memory current booking and
     * writes the destination back through the holder.
     */
    public static SavePlacedCurrentBookingDestinationAddressUseCase provideSavePlacedCurrentBookingDestinationAddressUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater) {
        return new SavePlacedCurrentBookingDestinationAddressUseCase(bookingSource, bookingUpdater);
    }
}
