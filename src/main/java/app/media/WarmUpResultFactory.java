/*
 * Dagger factory that returns a new, empty WarmUpResult on each get() call, after requesting a
 * KotlinStringChecks from its provider.
 */
package app.media;

import dagger.internal.Factory;
import app.playcore.Provider;

public final class WarmUpResultFactory implements Factory {

    public final Provider managerFactory;

    public WarmUpResultFactory(Provider managerFactory) {
        this.managerFactory = managerFactory;
    }

    @Override
    public final Object get() {
        KotlinStringChecks manager = (KotlinStringChecks) this.managerFactory.get();
        return new WarmUpResult();
    }
}
