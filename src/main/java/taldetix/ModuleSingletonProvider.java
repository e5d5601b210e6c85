/*
 * Dagger factory whose get always returns the single TransactionSource.INSTANCE, after passing it
 * to OfferModule.requireProvided. The holder class keeps one shared factory instance.
 */
package taldetix;

import modules.OfferModule;

import transaction.TransactionSource;

import dagger.internal.Factory;

public final class ModuleSingletonProvider implements Factory {

    public static final class InstanceHolder {

        public static final ModuleSingletonProvider instance = new ModuleSingletonProvider();
    }

    @Override
    public final Object get() {
        TransactionSource transactionSource = TransactionSource.INSTANCE;
        OfferModule.requireProvided(transactionSource);
        return transactionSource;
    }
}
