/*
 * Fetches PairingFinalizationViewModelImpl from a ViewModelStore on demand, using empty creation
 * extras. It builds the same default key as ProvidePairingFinalizationViewModel, so both reach one
 * entry for the same store and factory.
 */
package app.booking.callbacks;

import java.util.Objects;

import androidx.lifecycle.ViewModelStore;

import app.checkout.PairingFinalizationViewModelImpl;
import creation.Extras;
import creation.ModelProvider;
import function.ValueProvider;
import helpers.ProviderHelpers;
import mapping.ClassMapping;
import app.injection.ViewModelFactory;
import types.TypeInfo;

public final class ProvidePairingFinalizationViewModelSecondary implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // Without a store, NullPointerException is thrown here and no provider is created.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(PairingFinalizationViewModelImpl.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Triggered only by classes lacking a qualified name, which are local or anonymous ones.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The fixed prefix plus the implementation class's qualified name, identical to the
        // sibling provider's key.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (PairingFinalizationViewModelImpl) provider.get(key, modelClass);
    }
    public ProvidePairingFinalizationViewModelSecondary(ViewModelStore viewModelStore2,
            ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
