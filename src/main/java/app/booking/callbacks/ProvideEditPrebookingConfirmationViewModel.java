/*
 * Fetches EditPrebookingConfirmationViewModel from a ViewModelStore on each get call. A provider
 * is made from the stored store and factory with only empty creation extras. The value returned is
 * the provider's result for the class's default key.
 */
package app.booking.callbacks;

import java.util.Objects;

import androidx.lifecycle.ViewModelStore;

import app.prebooking.EditPrebookingConfirmationViewModel;
import creation.Extras;
import creation.ModelProvider;
import function.ValueProvider;
import helpers.ProviderHelpers;
import mapping.ClassMapping;
import app.injection.ViewModelFactory;
import types.TypeInfo;

public final class ProvideEditPrebookingConfirmationViewModel implements ValueProvider {

    public final ViewModelStore viewModelStore;
    public final ViewModelFactory dependencies;

    @Override
    public final Object get() {
        ViewModelStore store = this.viewModelStore;
        // Without a store the lookup cannot proceed, so a null store throws NullPointerException
        // immediately.
        Objects.requireNonNull(store);
        ViewModelFactory dependenciesProvider = this.dependencies;
        Extras.EmptyExtras emptyExtras = Extras.EmptyExtras.INSTANCE;
        ModelProvider provider = ProviderHelpers.createProvider(emptyExtras, "defaultCreationExtras", store,
                dependenciesProvider, emptyExtras);
        TypeInfo modelClass = ClassMapping.typeOf(EditPrebookingConfirmationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // This guard fails only for local or anonymous classes, which have no qualified name; this
        // class has one.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key joins a fixed prefix and the class's qualified name, so every lookup of this
        // class in one store uses the same string.
        String key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
        return (EditPrebookingConfirmationViewModel) provider.get(key, modelClass);
    }
    public ProvideEditPrebookingConfirmationViewModel(ViewModelStore viewModelStore2,
            ViewModelFactory dependencies) {
        this.viewModelStore = viewModelStore2;
        this.dependencies = dependencies;
    }
}
