/*
 * Resolves OfferViewModel from a ViewModelStore on demand with empty creation extras. It uses the
 * same default key as the other OfferViewModel providers here, so all of them address one entry
 * when given the same store and factory.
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

public final class ProvideOfferViewModelQuaternary implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // A null store ends get with NullPointerException before any provider is built.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(OfferViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // This throws only for classes without a qualified name, which never applies to the named
        // OfferViewModel.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This matches the key used by the other OfferViewModel providers, so the four stay in
        // step only while their keys do.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (OfferViewModel) provider.get(key, modelClass);
    }
    public ProvideOfferViewModelQuaternary(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
