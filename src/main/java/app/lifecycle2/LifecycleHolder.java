/*
 * Supplies a LifecycleOwner whose lifecycle is always Coil's GlobalLifecycle, which stays resumed.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHolder implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return coil.request.GlobalLifecycle.INSTANCE;
    }
}
