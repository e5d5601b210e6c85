/*
 * Resolves HistoryPrebookingPaymentViewModel from a ViewModelStore on demand, exactly as
 * ProvideHistoryPrebookingPaymentViewModel does. It uses the same empty extras and the same
 * default key, so both classes address the same store entry for a given store and factory.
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

public final class ProvideHistoryPrebookingPaymentViewModelSecondary implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // The store must be non-null; otherwise NullPointerException is thrown before a provider
        // exists.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(HistoryPrebookingPaymentViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A named class such as this one always has a qualified name, so only local or anonymous
        // classes are rejected here.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Identical to the key built by ProvideHistoryPrebookingPaymentViewModel, so changing one
        // without the other splits the lookup.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (HistoryPrebookingPaymentViewModel) provider.get(key, modelClass);
    }
    public ProvideHistoryPrebookingPaymentViewModelSecondary(ViewModelStore viewModelStore2,
            ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
