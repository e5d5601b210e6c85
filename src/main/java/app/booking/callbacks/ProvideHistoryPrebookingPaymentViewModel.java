/*
 * Provides HistoryPrebookingPaymentViewModel by resolving it from a ViewModelStore when get runs.
 * The store and factory given to the constructor feed a freshly built model provider with empty
 * extras. The result is whatever that provider returns under the class's default key.
 */
package app.booking.callbacks;

import java.util.Objects;

import androidx.lifecycle.ViewModelStore;

import app.history.HistoryPrebookingPaymentViewModel;
import creation.Extras;
import creation.ModelProvider;
import function.ValueProvider;
import helpers.ProviderHelpers;
import mapping.ClassMapping;
import app.injection.ViewModelFactory;
import types.TypeInfo;

public final class ProvideHistoryPrebookingPaymentViewModel implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // Throws NullPointerException when no store was supplied, before the factory is touched.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(HistoryPrebookingPaymentViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Reached only when the class has no qualified name, as with local or anonymous classes.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The default key is the fixed prefix plus the class's qualified name.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (HistoryPrebookingPaymentViewModel) provider.get(key, modelClass);
    }
    public ProvideHistoryPrebookingPaymentViewModel(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
