/*
 * Builds a new ScopeOwner on each get call from ten arguments. Eight come from providers read at
 * call time, and the map comes from an ArgumentHolder's value. A fresh LocaleAwareApi is created
 * here, so no two ScopeOwners share one. Values are read in the order of the constructor's
 * parameters and passed positionally.
 */
package app.factories;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import requests.AnalyticsConfig;
import app.config.PaymentConfig;
import kotlin.jvm.functions.Function0;
import app.inject.ArgumentHolder;
import dagger.internal.Factory;
import app.inject.Provider;
import app.locale.api.LocaleAwareApi;
import kotlin.coroutines.CoroutineContext;

public final class PaymentViewModelFactory implements Factory {
    public final Provider functionProvider;
    public final Provider analyticsConfigProvider;
    public final Provider requestFactoryProvider;
    public final Provider enabledProvider;
    public final Provider resultsProviderProvider;
    /**
     * Not a provider: its value field is read directly and cast to Map, and a null value passes
     * through as null.
     */
    public final ArgumentHolder mapArgument;
    public final Provider clockProvider;
    public final Provider booleanProvider;
    public final Provider configProvider;

    public PaymentViewModelFactory(
            Provider functionProvider,
            Provider analyticsConfigProvider,
            Provider requestFactoryProvider,
            Provider enabledProvider,
            Provider resultsProviderProvider,
            ArgumentHolder mapArgument,
            Provider clockProvider,
            Provider booleanProvider,
            Provider configProvider
    ) {
        this.functionProvider = functionProvider;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.enabledProvider = enabledProvider;
        this.resultsProviderProvider = resultsProviderProvider;
        this.mapArgument = mapArgument;
        this.clockProvider = clockProvider;
        this.booleanProvider = booleanProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Function1 function = (Function1) this.functionProvider.get();
        AnalyticsConfig analyticsConfig = (AnalyticsConfig) this.analyticsConfigProvider.get();
        PaymentAnalyticsRequestFactory requestFactory =
                (PaymentAnalyticsRequestFactory) this.requestFactoryProvider.get();
        // Unboxing throws NullPointerException if the provider returns null.
        boolean enabled = ((Boolean) this.enabledProvider.get()).booleanValue();
        // Despite the field name, this value is used as a CoroutineContext.
        CoroutineContext resultsProvider = (CoroutineContext) this.resultsProviderProvider.get();
        Map map = (Map) this.mapArgument.value;
        Function0 clock = (Function0) this.clockProvider.get();
        // A second boolean, read from its own provider and passed in the eighth position.
        boolean booleanValue = ((Boolean) this.booleanProvider.get()).booleanValue();
        // The cast throws ClassCastException if the provider returns another type.
        PaymentConfig config = (PaymentConfig) this.configProvider.get();
        // Created directly rather than injected, so every ScopeOwner gets its own LocaleAwareApi.
        LocaleAwareApi localeAwareApi = new LocaleAwareApi();
        return new ScopeOwner(
                function,
                analyticsConfig,
                requestFactory,
                enabled,
                resultsProvider,
                map,
                clock,
                booleanValue,
                config,
                localeAwareApi
        );
    }
}
