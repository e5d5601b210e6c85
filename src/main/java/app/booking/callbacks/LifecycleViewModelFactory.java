/*
 * Supplies the prebooking confirmation view model from a given view-model store each time it is
 * invoked. The constructor captures the store owner and the injected factory. invoke builds a
 * provider over them with empty creation extras, then looks the model up under a key built from
 * its Kotlin class name, with the factory handed to the provider for creation.
 */
package app.booking.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import app.prebooking.EditPrebookingConfirmationViewModel;

import app.injection.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import providers.ViewModelProviders;

import kotlin.reflect.KClass;

import reflection.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodel.ViewModelProviderImpl;

public final class LifecycleViewModelFactory implements Function0 {

    public final ViewModelFactory creationFactory;

    public final ViewModelStoreOwner viewModelStore;

    public LifecycleViewModelFactory(ViewModelStoreOwner viewModelStore, ViewModelFactory creationFactory) {
        this.viewModelStore = viewModelStore;
        this.creationFactory = creationFactory;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStore = this.viewModelStore;
        // Throws a NullPointerException at once if no store owner was given, before any provider
        // is built.
        Intrinsics.checkNotNull(viewModelStore);
        ViewModelFactory creationFactory = this.creationFactory;
        CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
        ViewModelProviderImpl provider = ViewModelProviders.create(extras, "defaultCreationExtras", viewModelStore, creationFactory, extras);
        KClass modelClass = Reflection.getKotlinClass(EditPrebookingConfirmationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Kotlin gives local and anonymous classes no qualified name. Without one no lookup key
        // can be formed, so the call stops here.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The view model is stored under the default key derived from its class name.
        return (EditPrebookingConfirmationViewModel) provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }
}
