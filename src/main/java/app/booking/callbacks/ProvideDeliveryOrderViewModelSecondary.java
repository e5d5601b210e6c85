/*
 * Resolves DeliveryOrderViewModel from a ViewModelStore when get is called. It builds the same
 * default key as ProvideDeliveryOrderViewModel, so given the same store and factory both address
 * one entry. The store and factory are fixed at construction, and nothing is cached between calls.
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

public final class ProvideDeliveryOrderViewModelSecondary implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // A null store stops get here with NullPointerException.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(DeliveryOrderViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Named top-level classes always have a qualified name, so this branch is only reached for
        // local or anonymous classes.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix plus the qualified name forms the key under which the provider stores and
        // finds the instance.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (DeliveryOrderViewModel) provider.get(key, modelClass);
    }
    public ProvideDeliveryOrderViewModelSecondary(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
