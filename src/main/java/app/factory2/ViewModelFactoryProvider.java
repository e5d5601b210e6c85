/*
 * Dagger factory whose get() resolves a ContextHandler from the context provider, reads the
 * saved-state value out of the ArgumentHolder, fetches Settings, and combines them into a new
 * ViewModelFactory.Impl. Each call builds a separate Impl.
 */
package app.factory2;

import inject.ArgumentHolder;
import dagger.internal.Factory;
import inject.Provider;

import androidx.lifecycle.c0_2;

import settings.Settings;

public final class ViewModelFactoryProvider implements Factory {
    public final Provider contextProvider;
    public final ArgumentHolder savedStateProvider;
    public final javax.inject.Provider<Settings> settingsProvider;

    public ViewModelFactoryProvider(Provider contextProvider, ArgumentHolder savedStateProvider, javax.inject.Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.savedStateProvider = savedStateProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        ContextHandler contextHandler = (ContextHandler) this.contextProvider.get();
        // The holder's value field is read on every get() rather than captured in the constructor,
        // so the next factory built sees any change to it; a value that is not a c0_2 throws
        // ClassCastException.
        c0_2 savedState = (c0_2) this.savedStateProvider.value;
        // Settings come from a DoubleCheck provider, so the same instance is passed to each
        // factory.
        Settings settings = this.settingsProvider.get();

        return new ViewModelFactory.Impl(contextHandler, savedState, settings);
    }
}
