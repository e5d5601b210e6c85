/*
 * Dagger factory that builds an AnalyticsTracker from the Context held by the ArgumentHolder and
 * the config from a double-checked provider.
 */
package app.payments.analytics;

import android.content.Context;

import requests.AnalyticsConfig;

import app.inject.ArgumentHolder;
import dagger.internal.Factory;

import providers.DoubleCheckProvider;

public final class PaymentSheetFormArguments implements Factory {
    /**
     * Whether get returns a shared config instance is decided by DoubleCheckProvider, not by this
     * class.
     */
    public final DoubleCheckProvider<AnalyticsConfig> configProvider;
    public final ArgumentHolder module;

    public PaymentSheetFormArguments(ArgumentHolder argumentHolder, DoubleCheckProvider<AnalyticsConfig> analyticsTrackerProvider) {
        this.module = argumentHolder;
        this.configProvider = analyticsTrackerProvider;
    }

    @Override
    public final Object get() {
        // Every get() builds a new tracker. module.value must be a Context, or the cast throws.
        return new AnalyticsTracker((Context) this.module.value, this.configProvider.get());
    }
}
