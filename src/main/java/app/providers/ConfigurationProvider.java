/*
 * A Dagger factory that reads a Boolean from its provider on every get() and maps true to ENABLED
 * and false to DISABLED. The held configuration is only null-checked through getClass(), so a null
 * instance throws NullPointerException, and a null Boolean also throws on unboxing.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import di.ThreeDs2Settings;

public final class ConfigurationProvider implements Factory {
    public final PaymentSheetConfiguration configHolder;

    public final Provider booleanProviderProvider;

    public ConfigurationProvider(PaymentSheetConfiguration instance,
                                    Provider provider) {
        this.configHolder = instance;
        this.booleanProviderProvider = provider;}

    @Override
    public final Object get() {
        ThreeDs2Settings.PaymentConfiguration config;
        boolean booleanProvider = ((Boolean)this.booleanProviderProvider.get()).booleanValue();
        this.configHolder.getClass();
        if (booleanProvider) {
            config = ThreeDs2Settings.PaymentConfiguration.ENABLED;
        } else {
            config = ThreeDs2Settings.PaymentConfiguration.DISABLED;
        }
        return config;
    }
}
