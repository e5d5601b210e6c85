/*
 * Dagger factory that builds a new WarmUpTokenProvider on each get() from its two providers. The
 * casts assume those providers return a KotlinStringChecks and a WarmUpResult.
 */
package app.media;

import dagger.internal.Factory;
import app.playcore.Provider;

public final class WarmUpTokenProviderFactory implements Factory {

    public final Provider managerProvider;
    public final Provider resultProvider;

    public WarmUpTokenProviderFactory(Provider manager, Provider result) {
        this.managerProvider = manager;
        this.resultProvider = result;
    }

    @Override
    public final Object get() {
        return new WarmUpTokenProvider(
                (KotlinStringChecks) this.managerProvider.get(),
                (WarmUpResult) this.resultProvider.get());
    }
}
