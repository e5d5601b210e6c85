/*
 * A Dagger factory that produces a fresh ThreeDs2Transaction on each get call. It builds it from a
 * transaction source, an enabled flag, a zero-argument callback and a set held by argumentHolder.
 */
package injection;

import com.stripe.android.payments.core.authentication.threeds2.ThreeDs2Transaction;

import kotlin.jvm.functions.Function0;
import app.inject.ArgumentHolder;
import dagger.internal.Factory;
import app.inject.Provider;
import transaction.TransactionSource;

import java.util.Set;

public final class ThreeDs2TransactionFactory implements Factory {
    public final ArgumentHolder argumentHolder;
    public final Provider callbackProvider;
    public final Provider enabledProvider;
    public final Provider transactionSourceProvider;

    /**
     * Providers are assigned by position, not by field order: the first is the transaction source,
     * the second the enabled flag and the third the callback.
     */
    public ThreeDs2TransactionFactory(ArgumentHolder argumentHolder, Provider provider, Provider provider2, Provider provider3) {
        this.transactionSourceProvider = provider;
        this.enabledProvider = provider2;
        this.callbackProvider = provider3;
        this.argumentHolder = argumentHolder;
    }

    @Override
    public final Object get() {
        // The enabled provider must yield a non-null Boolean, because the value is unboxed.
        // argumentHolder.value is read on each call and cast to Set.
        return new ThreeDs2Transaction((TransactionSource) this.transactionSourceProvider.get(), ((Boolean) this.enabledProvider.get()).booleanValue(), (Function0) this.callbackProvider.get(), (Set) this.argumentHolder.value);
    }
}
