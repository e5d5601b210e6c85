/*
 * Creates a new PaymentService on each get call from a ScopeOwner, an ErrorReporter and an Android
 * Context, each fetched from its provider at that moment.
 */
package app.factories;

import android.content.Context;

import dagger.internal.Factory;
import app.inject.Provider;

public final class ChannelManager2 implements Factory {
    public final Provider scopeOwnerProvider;
    public final Provider errorReporterProvider;
    public final Provider contextProvider;

    public ChannelManager2(Provider scopeOwnerProvider, Provider errorReporterProvider, Provider contextProvider) {
        this.scopeOwnerProvider = scopeOwnerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its provider supplies a different type.
        ScopeOwner scopeOwner = (ScopeOwner) this.scopeOwnerProvider.get();
        ErrorReporter errorReporter = (ErrorReporter) this.errorReporterProvider.get();
        Context context = (Context) this.contextProvider.get();
        return new PaymentService(scopeOwner, errorReporter, context);
    }
}
