/*
 * Dagger factory that creates a new ErrorReporter on every get call and passes it the function its
 * provider returns at that moment.
 */
package app.factories;

import kotlin.jvm.functions.Function1;

import dagger.internal.Factory;
import app.inject.Provider;

public final class ErrorReporterFactory implements Factory {
    public final Provider functionProvider;

    public ErrorReporterFactory(Provider functionProvider) {
        this.functionProvider = functionProvider;
    }

    @Override
    public final Object get() {
        Function1 function = (Function1) this.functionProvider.get();
        return new ErrorReporter(function);
    }
}
