/*
 * Fetches OfferViewModel from a ViewModelStore when get runs, building a provider from the held
 * store and factory with empty extras. It shares its default key with the other OfferViewModel
 * providers, so the same store gives them the same entry.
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

public final class ProvideOfferViewModelSecondary implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // Requires a store; without one, NullPointerException is thrown before the factory is
        // used.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(OfferViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Reached only for local or anonymous classes, which have no qualified name.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The same prefix-plus-qualified-name key used by every OfferViewModel provider here.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (OfferViewModel) provider.get(key, modelClass);
    }
    public ProvideOfferViewModelSecondary(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
