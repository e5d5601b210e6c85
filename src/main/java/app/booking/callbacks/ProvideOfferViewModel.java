/*
 * Looks up OfferViewModel in a ViewModelStore whenever get is called. A model provider is built
 * from the held store and factory with empty creation extras. The result is what that provider
 * returns under the class's default key.
 */
package app.booking.callbacks;

import java.util.Objects;

import androidx.lifecycle.ViewModelStore;

import app.booking.offer.OfferViewModel;
import creation.Extras;
import creation.ModelProvider;
import function.ValueProvider;
import helpers.ProviderHelpers;
import mapping.ClassMapping;
import app.injection.ViewModelFactory;
import types.TypeInfo;

public final class ProvideOfferViewModel implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // A missing store makes get throw NullPointerException at once.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(OfferViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Only local or anonymous classes have no qualified name; OfferViewModel passes.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example: the prefix "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by
        // app.booking.offer.OfferViewModel's qualified name.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (OfferViewModel) provider.get(key, modelClass);
    }
    public ProvideOfferViewModel(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
