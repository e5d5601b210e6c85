package helpers;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import creation.ModelProvider;

/**
 * Stand-in for Kotlin's inline {@code ViewModelProvider(store, factory, extras)} construction
 * (with its default-argument name) under the short name the view-model providers in
 * app/booking/callbacks call.
 */
public final class ProviderHelpers {
    private ProviderHelpers() {
    }

    public static ModelProvider createProvider(CreationExtras defaultExtras, String defaultName,
            ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        return new ModelProvider(store, factory, extras != null ? extras : defaultExtras);
    }
}
