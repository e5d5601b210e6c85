/*
 * Builds a new ChannelManager on every get call from eight inputs. Seven come from injected
 * providers queried at that moment, and one boolean comes from an ArgumentHolder stored at
 * construction. The values are read in constructor-argument order, cast to the types
 * ChannelManager expects, and passed positionally.
 */
package app.factories;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function1;

import requests.AnalyticsConfig;
import kotlin.jvm.functions.Function0;
import app.inject.ArgumentHolder;
import dagger.internal.Factory;
import app.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class AnalyticsViewModelFactory implements Factory {
    public final Provider firstFunctionProvider;
    public final Provider secondFunctionProvider;
    public final Provider analyticsConfigProvider;
    public final Provider requestFactoryProvider;
    public final Provider enabledProvider;
    public final Provider resultsProviderProvider;
    public final Provider clockProvider;
    /**
     * Unlike the other fields this is not a provider; its value field is read directly and unboxed
     * on each get.
     */
    public final ArgumentHolder booleanArgument;

    public AnalyticsViewModelFactory(
            Provider firstFunctionProvider,
            Provider secondFunctionProvider,
            Provider analyticsConfigProvider,
            Provider requestFactoryProvider,
            Provider enabledProvider,
            Provider resultsProviderProvider,
            Provider clockProvider,
            ArgumentHolder booleanArgument
    ) {
        this.firstFunctionProvider = firstFunctionProvider;
        this.secondFunctionProvider = secondFunctionProvider;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.enabledProvider = enabledProvider;
        this.resultsProviderProvider = resultsProviderProvider;
        this.clockProvider = clockProvider;
        this.booleanArgument = booleanArgument;
    }

    @Override
    public final Object get() {
        Function1 function1 = (Function1) this.firstFunctionProvider.get();
        Function1 function2 = (Function1) this.secondFunctionProvider.get();
        AnalyticsConfig analyticsConfig = (AnalyticsConfig) this.analyticsConfigProvider.get();
        PaymentAnalyticsRequestFactory requestFactory =
                (PaymentAnalyticsRequestFactory) this.requestFactoryProvider.get();
        // Unboxing throws NullPointerException if the provider yields null instead of a Boolean.
        boolean enabled = ((Boolean) this.enabledProvider.get()).booleanValue();
        // Despite the field name, the value is used as a CoroutineContext.
        CoroutineContext resultsProvider = (CoroutineContext) this.resultsProviderProvider.get();
        Function0 clock = (Function0) this.clockProvider.get();
        // Read from the holder's value field rather than from a provider; a null or non-Boolean
        // value fails here.
        boolean booleanValue = ((Boolean) this.booleanArgument.value).booleanValue();
        // The constructor is positional, so swapping two same-typed arguments, such as the two
        // Function1 values or the two booleans, would still compile but change their meaning.
        return new ChannelManager(
                function1,
                function2,
                analyticsConfig,
                requestFactory,
                enabled,
                resultsProvider,
                clock,
                booleanValue
        );
    }
}
