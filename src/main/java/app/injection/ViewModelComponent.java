/*
 * Supplies view models by key. a() builds an ImmutableMap from view-model class names to ten
 * ScopedProvider fields, and each provider's get constructs its view model from dependencies taken
 * from the app-wide AppComponent. Every provider is created once in the constructor with its own
 * index, and get switches on that index to choose what to build. get caches nothing, so each call
 * returns a new view model; any sharing comes from the AppComponent providers it draws on.
 */
package app.injection;

import app.booking.usecase.FetchBookingUseCase;
import app.stripe.analytics.ContextProvider;
import app.context.helpers.ApplicationContextHelper;
import app.context.helpers.ContextResourceHelper;
import app.effects.EffectsRepository;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.favourites.CurrencyAmountFormatter;
import app.network.ApiGateway;
import app.promo.PromoGateway;
import app.promo.reminder.PromoCodeReminder;
import app.sendlocation.SendLivePassengerLocationUseCaseImpl;
import app.store.ContextStore;
import app.ui.livelocation.ShareLiveLocationViewModel;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;

public final class ViewModelComponent extends ActivityRetainedComponentBase {
    public final AppComponent singletonImpl;
    /**
     * Each provider holds this component, the singleton component and a fixed index, and the same
     * provider is reused for every lookup of its key.
     */
    public final ScopedProvider ncViewModelProvider;
    public final ScopedProvider yeViewModelProvider;
    public final ScopedProvider feViewModelProvider;
    public final ScopedProvider tcViewModelProvider;
    public final ScopedProvider cdViewModelProvider;
    public final ScopedProvider jdViewModelProvider;
    public final ScopedProvider geViewModelProvider;
    public final ScopedProvider helpCenterViewModelProvider;
    public final ScopedProvider customTipViewModelProvider;
    public final ScopedProvider paymentPickerViewModelProvider;

    public ViewModelComponent(AppComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        // Indices 0 to 9 select the construction branch in ScopedProvider.get.
        ncViewModelProvider = new ScopedProvider<>(singletonImpl, this, 0);
        yeViewModelProvider = new ScopedProvider<>(singletonImpl, this, 1);
        feViewModelProvider = new ScopedProvider<>(singletonImpl, this, 2);
        tcViewModelProvider = new ScopedProvider<>(singletonImpl, this, 3);
        cdViewModelProvider = new ScopedProvider<>(singletonImpl, this, 4);
        jdViewModelProvider = new ScopedProvider<>(singletonImpl, this, 5);
        geViewModelProvider = new ScopedProvider<>(singletonImpl, this, 6);
        // For example, looking up app.helpcenter.HelpCenterViewModel in a() returns this provider,
        // whose get takes case 7 and builds a HelpCenterViewModel.
        helpCenterViewModelProvider = new ScopedProvider<>(singletonImpl, this, 7);
        customTipViewModelProvider = new ScopedProvider<>(singletonImpl, this, 8);
        paymentPickerViewModelProvider = new ScopedProvider<>(singletonImpl, this, 9);
    }

    // Keys are the class names of the provided view models.
    @Override
    public final Rk.f_2 a() {
        // Guava's ImmutableMap keeps insertion order, and buildOrThrow throws
        // IllegalArgumentException when two entries share a key, so a duplicated key fails as soon
        // as a() runs.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builder();
        builder.put("Nc.m", ncViewModelProvider);
        builder.put("Ye.h", yeViewModelProvider);
        builder.put("fe.f", feViewModelProvider);
        builder.put("Tc.m", tcViewModelProvider);
        builder.put("cd.v", cdViewModelProvider);
        builder.put("jd.z", jdViewModelProvider);
        builder.put("app.ui.livelocation.ShareLiveLocationViewModel", geViewModelProvider);
        builder.put("app.helpcenter.HelpCenterViewModel", helpCenterViewModelProvider);
        builder.put("app.input.CustomTipInputDialogViewModel", customTipViewModelProvider);
        builder.put("app.payment3.PaymentPickerDialogViewModel", paymentPickerViewModelProvider);
        com.google.common.collect.ImmutableMap providers = builder.buildOrThrow();
        // The map is rebuilt on each call, but its values are always the same ten provider
        // objects.
        return new Rk.f_2<>(providers);
    }

    /**
     * The casts to T are unchecked and erased at runtime, so asking for the wrong type for an
     * index only fails, with ClassCastException, where the caller uses the result.
     */
    public static final class ScopedProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent singletonImpl;
        public final ViewModelComponent activityRetainedImpl;
        public final int index;

        public ScopedProvider(AppComponent singletonCImpl, ViewModelComponent activityRetainedCImpl, int viewModelCImpl) {
            singletonImpl = singletonCImpl;
            activityRetainedImpl = activityRetainedCImpl;
            index = viewModelCImpl;
        }

        @Override
        public final T get() {
            AppComponent singletonImpl = this.singletonImpl;
            int index = this.index;
            switch (index) {
                case 0:
                    {
                        // The currency formatter, the fare use case and the fare display formatter
                        // all come from static AppComponent helpers that take the component as
                        // their argument.
                        CurrencyAmountFormatter currencyFormatter = AppComponent.createCurrencyFormatter(singletonImpl);
                        FetchFareForOfferUseCase fetchFareForOfferUseCase = AppComponent.createFetchFareUseCase(singletonImpl);
                        FareDisplayFormatterImpl fareDisplayFormatterImpl = AppComponent.createFareDisplayFormatter(singletonImpl);
                        return (T) new Nc.m_2(currencyFormatter, fetchFareForOfferUseCase, fareDisplayFormatterImpl);
                    }
                case 1:
                    {
                        // Cases 1, 2 and 4 all read the effects repository from the same
                        // AppComponent provider field.
                        EffectsRepository effectsRepository = singletonImpl.provideEffectsRepositoryProvider.get();
                        return (T) new Ye.h_2(effectsRepository);
                    }
                case 2:
                    {
                        ContextStore contextStore = singletonImpl.createContextStore();
                        ContextProvider contextProvider = singletonImpl.provideContextProvider.get();
                        // Throws NullPointerException here, before the resource helper is built,
                        // if the context provider yielded null.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
                        ContextResourceHelper resourceHelper = new ContextResourceHelper(contextProvider);
                        EffectsRepository effectsRepository = singletonImpl.provideEffectsRepositoryProvider.get();
                        return (T) new fe.f_2(contextStore, resourceHelper, effectsRepository);
                    }
                case 3:
                    {
                        // activityRetainedImpl.singletonImpl is the same AppComponent as
                        // singletonImpl, because the constructor passes its own argument to every
                        // provider.
                        PromoGateway promoGateway = activityRetainedImpl.singletonImpl.createPromoGateway();
                        PromoCodeReminder promoCodeReminder = new PromoCodeReminder(promoGateway, 3);
                        return (T) new Tc.m_2(promoCodeReminder);
                    }
                case 4:
                    {
                        FetchBookingUseCase fetchBookingUseCase = singletonImpl.createBookingFetchUseCase();
                        ApplicationContextHelper applicationContextHelper = singletonImpl.createApplicationContextHelper();
                        EffectsRepository effectsRepository = singletonImpl.provideEffectsRepositoryProvider.get();
                        return (T) new cd.v_2(fetchBookingUseCase, applicationContextHelper, effectsRepository);
                    }
                case 5:
                    {
                        ApiGateway gateway = singletonImpl.provideApiGatewayProvider.get();
                        return (T) new jd.z_2(gateway);
                    }
                case 6:
                    {
                        // Both collaborators come from static helpers on AppComponent, and the
                        // second one is passed to the view model as its errorHandler.
                        SendLivePassengerLocationUseCaseImpl sendLocationUseCase = AppComponent.createSendLocationUseCase(singletonImpl);
                        TrackAnalyticsEventUseCase errorHandler = AppComponent.createErrorHandler(singletonImpl);
                        return (T) new ShareLiveLocationViewModel(sendLocationUseCase, errorHandler);
                    }
                case 7:
                    {
                        // The help centre dials the support number and writes to the support address from the screen shown.
                        return (T) new app.helpcenter.HelpCenterViewModel(new app.navigation6.PhoneDialer(singletonImpl.contextProvider.get()),
                                new app.navigation2.ContextHolder(singletonImpl.contextProvider.get()),
                                singletonImpl.configurationRepositoryProvider.get());
                    }
                case 8:
                    return (T) new app.input.CustomTipInputDialogViewModel(singletonImpl.configurationRepositoryProvider.get());
                case 9:
                    // The payment picker (paymentScreen) asks its screen's default factory for it.
                    return (T) new app.payment3.PaymentPickerDialogViewModel(singletonImpl.createPaymentMethodsUseCase(),
                            singletonImpl.createFlowNavigator(), singletonImpl.configurationRepositoryProvider.get());
                default:
                    // Any index outside 0 to 9 is a wiring error and fails at once.
                    throw new AssertionError(index);
            }
        }
    }

    public static final class ViewModelKeys {
        public static final int INDEX = 0;
    }
}
