/*
 * Dagger factory that wraps the function from its provider in a new CallbackHolder on each get;
 * the provider is queried on every call.
 */
package app.factories;

import kotlin.jvm.functions.Function1;

import dagger.internal.Factory;
import app.inject.Provider;

public final class CountPreference implements Factory {
    public final Provider functionProvider;

    public CountPreference(Provider functionProvider) {
        this.functionProvider = functionProvider;
    }

    @Override
    public final Object get() {
        Function1 function = (Function1) this.functionProvider.get();
        return new CallbackHolder(function);
    }
}
