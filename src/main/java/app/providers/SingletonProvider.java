/*
 * A Dagger factory whose get() null-checks the stored dependency through getClass(), then returns
 * Dispatchers.IO, which checkNotNullFromProvides rejects if it is null. Every call returns the
 * same shared IO dispatcher object.
 */
package app.providers;

import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;

import dagger.internal.Factory;

import app.media.IntegrityUtils;

public final class SingletonProvider implements Factory {
    public final IntegrityUtils dependency;

    public SingletonProvider(IntegrityUtils usecase) {
        this.dependency = usecase;}

    @Override
    public final Object get() {
        this.dependency.getClass();
        kotlinx.coroutines.CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
