/*
 * Looks up DeliveryOrderViewModel on demand. Each call to get builds a model provider from the
 * held store and factory with empty creation extras. It then derives the default key from the
 * class's qualified name and returns what the provider yields for that key.
 */
package app.booking.callbacks;

import java.util.Objects;

import androidx.lifecycle.ViewModelStore;

import app.deliveryorder.DeliveryOrderViewModel;
import creation.Extras;
import creation.ModelProvider;
import function.ValueProvider;
import helpers.ProviderHelpers;
import mapping.ClassMapping;
import app.injection.ViewModelFactory;
import types.TypeInfo;

/**
 * Lazily resolves DeliveryOrderViewModel from the given store under its default provider key.
 */
public final class ProvideDeliveryOrderViewModel implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // A store is required; without one, get fails with NullPointerException before any
        // provider is created.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(DeliveryOrderViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Only local or anonymous classes lack a qualified name, so this named class always passes
        // the check.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example: "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the qualified
        // name of DeliveryOrderViewModel.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (DeliveryOrderViewModel) provider.get(key, modelClass);
    }
    public ProvideDeliveryOrderViewModel(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
