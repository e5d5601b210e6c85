/*
 * Creates a WorkRunnerFactory from a context and a flag held in argument holders, plus a work
 * coroutine context from a provider. Any throwable raised while reading, unboxing or checking
 * these inputs is caught and rethrown unchanged through a generic helper.
 */
package taldetix;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

import app.inject.ArgumentHolder;
import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import work.WorkRunnerFactory;

public final class WorkContextProvider implements Factory {

    public final ArgumentHolder booleanProvider;

    public final ArgumentHolder contextProvider;

    public final Provider<CoroutineContext> workContext;

    public WorkContextProvider(ArgumentHolder contextProvider, ArgumentHolder booleanProvider, Provider workContext) {
        this.contextProvider = contextProvider;
        this.booleanProvider = booleanProvider;
        this.workContext = workContext;
    }

    @Override
    public final Object get() {
        try {
            Context context = (Context) this.contextProvider.value;
            // A null stored flag fails when unboxed. That exception is caught and rethrown below
            // like any other throwable.
            boolean flag = (Boolean) this.booleanProvider.value;
            CoroutineContext resultsProvider = this.workContext.get();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(resultsProvider, "workContext");
            return new WorkRunnerFactory(context, flag, resultsProvider);
        } catch (Throwable throwable) {
            // The helper itself does the throwing; the throw keyword here only tells the compiler
            // this path never completes. T is inferred as RuntimeException at this call, so get
            // needs no throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
