/*
 * Looks up PickupViewModel in a ViewModelStore when get is called, using empty creation extras and
 * the class's default key. PickupAddressFragmentFactory passes the current activity's store, or
 * null when there is no activity.
 */
package app.booking.callbacks;

import java.util.Objects;

import androidx.lifecycle.ViewModelStore;

import app.pickup.PickupViewModel;
import creation.Extras;
import creation.ModelProvider;
import function.ValueProvider;
import helpers.ProviderHelpers;
import mapping.ClassMapping;
import app.injection.ViewModelFactory;
import types.TypeInfo;

public final class ProvidePickupViewModel implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // The null store that PickupAddressFragmentFactory passes when no activity is current
        // makes this throw NullPointerException.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(PickupViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // PickupViewModel is a named class with a qualified name, so only local or anonymous
        // classes reach this.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix followed by PickupViewModel's qualified name.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (PickupViewModel) provider.get(key, modelClass);
    }
    public ProvidePickupViewModel(ViewModelStore viewModelStore2, ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
