package app.providers;

import Fb.H0_2;

import Gm.Y_2;

import dagger.internal.Factory;

import app.media.IntegrityUtils;

/**
 * Returns a fixed dispatcher. The dependency is only null-checked.
 */
public final class SingletonProvider implements Factory {
    public final IntegrityUtils dependency;

    public SingletonProvider(IntegrityUtils usecase) {
        this.dependency = usecase;}

    @Override
    public final Object get() {
        // getClass() serves only as a null check on the dependency.
        this.dependency.getClass();
        Nm.c_2 dispatchers = Y_2.a;
        Nm.b_2 dispatcher = Nm.b_2.k;
        H0_2.c(dispatcher);
        return dispatcher;
    }
}
