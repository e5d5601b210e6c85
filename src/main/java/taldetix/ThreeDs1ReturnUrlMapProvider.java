/*
 * Dagger factory that returns a new, empty, insertion-ordered map on each get.
 */
package taldetix;

import app.di.PaymentModule;
import dagger.internal.Factory;

import java.util.LinkedHashMap;

public final class ThreeDs1ReturnUrlMapProvider implements Factory {

    public final PaymentModule mapProvider;

    public ThreeDs1ReturnUrlMapProvider(PaymentModule mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        // Calling getClass throws NullPointerException if the module reference is null.
        this.mapProvider.getClass();
        return new LinkedHashMap<>();
    }
}
