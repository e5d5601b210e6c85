/*
 * Dagger factory that hands out a fresh DeviceInfoStore on every get. The nested holder keeps one
 * shared factory instance, created when the holder class is first loaded.
 */
package taldetix;

import device.DeviceInfoStore;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {

    public static final class InstanceHolder {

        public static final DefaultProvider instance = new DefaultProvider();
    }

    @Override
    public final Object get() {
        return new DeviceInfoStore();
    }
}
