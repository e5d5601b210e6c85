/*
 * Resolves PairingFinalizationViewModelImpl from a ViewModelStore when get is called. A model
 * provider is built from the stored store and factory with empty creation extras. The result is
 * the provider's instance for the default key of the implementation class.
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

public final class ProvidePairingFinalizationViewModel implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // A null store makes get throw NullPointerException before the provider is built.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(PairingFinalizationViewModelImpl.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Only local or anonymous classes have no qualified name; the implementation class used
        // here has one.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses the implementation class's qualified name, so lookups by any other class
        // name would address a different entry.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (PairingFinalizationViewModelImpl) provider.get(key, modelClass);
    }
    public ProvidePairingFinalizationViewModel(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
