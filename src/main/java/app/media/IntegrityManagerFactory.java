/*
 * Dagger factory that builds a new KotlinStringChecks on every get() call. It combines the context
 * read from the held ContextHolder, a logger taken from the provider and a freshly created
 * MediaPickerComposables.
 */
package app.media;

import android.content.Context;

import app.navigation2.ContextHolder;
import dagger.internal.Factory;
import app.playcore.Provider;
import app.playcore.TagLogger;

public final class IntegrityManagerFactory implements Factory {

    public final ContextHolder contextProvider;
    public final Provider loggerProvider;

    public IntegrityManagerFactory(ContextHolder contextProvider, Provider loggerProvider,
            TextLayoutAdapter helper) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.context;
        // A logger is fetched from the provider on each call, and the cast assumes that provider
        // yields a TagLogger.
        TagLogger tagLogger = (TagLogger) this.loggerProvider.get();
        MediaPickerComposables composables = new MediaPickerComposables();
        return new KotlinStringChecks(context, tagLogger, composables);
    }
}
