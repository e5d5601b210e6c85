/*
 * A Dagger factory that builds a new PaymentAnalyticsViewModel on each get call from six
 * providers: context, config holder, analytics request factory, session, 3DS2 settings and
 * results. Each provider is asked for its value at that moment. Every view model therefore
 * receives whatever those providers return when it is built, not values fixed when the factory was
 * created.
 */
package injection;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import di.ThreeDs2Settings;
import dagger.internal.Factory;
import inject.Provider;
import payments.AnalyticsRequestFactoryProvider;
import app.stripe.analytics.ContextProvider;
import app.factories.ContextProviderFactory;
import results.ResultsProvider;
import session.ConfigHolder;
import session.ConfigHolderFactory;
import session.SessionProvider;

public final class PaymentAnalyticsViewModelFactory implements Factory {
    public final ContextProviderFactory contextProvider;
    public final ConfigHolderFactory configHolderProvider;
    public final AnalyticsRequestFactoryProvider analyticsRequestFactoryProvider;
    public final Provider sessionProvider;
    /**
     * The two javax.inject.Provider fields are typed, so their results need no cast; the other
     * providers return Object and are cast in get().
     */
    public final javax.inject.Provider<ThreeDs2Settings> threeDs2SettingsProvider;
    public final javax.inject.Provider<ResultsProvider> resultsProvider;

    /**
     * Arguments are stored by position: provider through provider6 become the six fields in
     * declaration order. The two raw javax.inject.Provider arguments land in the typed fields, so
     * a provider of the wrong type only fails when get uses its result.
     */
    public PaymentAnalyticsViewModelFactory(ContextProviderFactory provider, ConfigHolderFactory provider2, AnalyticsRequestFactoryProvider provider3, Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.contextProvider = provider;
        this.configHolderProvider = provider2;
        this.analyticsRequestFactoryProvider = provider3;
        this.sessionProvider = provider4;
        this.threeDs2SettingsProvider = provider5;
        this.resultsProvider = provider6;
    }

    @Override
    public final Object get() {
        // The PaymentAnalyticsViewModel arguments run in this order: context, config, request
        // factory, session, settings, results.
        return new PaymentAnalyticsViewModel((ContextProvider) this.contextProvider.get(), (ConfigHolder) this.configHolderProvider.get(), (PaymentAnalyticsRequestFactory) this.analyticsRequestFactoryProvider.get(), (SessionProvider) this.sessionProvider.get(), this.threeDs2SettingsProvider.get(), this.resultsProvider.get());
    }
}
