/*
 * Lazy initializer that builds the fragment's view model when first invoked. It combines the
 * fragment's ViewModelStore, its injected factory and empty creation extras into a provider. It
 * then requests the instance of the fragment's view model class under a default key made from that
 * class's qualified name.
 */
package app.ui.common;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.injection.ViewModelFactory;

public final class LazyViewModelProvider implements kotlin.jvm.functions.Function0 {
    public final BaseScreenFragment fragment;

    public LazyViewModelProvider(BaseScreenFragment baseScreenFragment) {
        this.fragment = baseScreenFragment;
    }

    @Override
    public final Object invoke() {
        BaseScreenFragment fragment = this.fragment;
        ViewModelStore store = fragment.requireViewModelStore();
        ViewModelFactory factory = fragment.binding;
        // The factory field must be set before the first call; otherwise an uninitialized-property
        // exception is thrown.
        if (factory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        j2.f_2 provider = new j2.f_2(store, factory, extras);
        Class cls = fragment.getViewModelClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
        kotlin.reflect.KClass modelClass = jl.a_2.g(cls);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed and they are
        // rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key is the prefix plus the qualified name; for example, app.ui.HomeViewModel gives
        // androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.HomeViewModel.
        return (BaseViewModel) provider.a("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }
}
