package app.ui.common;

import androidx.lifecycle.t0_2;

import kotlin.jvm.internal.Intrinsics;
import app.injection.ViewModelFactory;

public final class LazyViewModelProvider implements kl.a_2 {
    public final BaseScreenFragment fragment;

    public LazyViewModelProvider(BaseScreenFragment baseScreenFragment) {
        this.fragment = baseScreenFragment;
    }

    @Override
    public final Object c() {
        BaseScreenFragment fragment = this.fragment;
        t0_2 store = fragment.requireViewModelStore();
        ViewModelFactory factory = fragment.viewModelFactory;
        // A null factory always throws here, before any provider is built.
        if (factory == null) {
            Intrinsics.j("viewModelFactory");
            throw null;
        }
        j2.a_2.a_3 extras = j2.a_2.a_3.b;
        Intrinsics.f(store, "store");
        Intrinsics.f(extras, "defaultCreationExtras");
        j2.f_2 provider = new j2.f_2(store, factory, extras);
        Class cls = fragment.viewModelClass;
        Intrinsics.f(cls, "modelClass");
        sl.c_2 modelClass = jl.a_2.g(cls);
        String qualifiedName = modelClass.b();
        // Local and anonymous classes have no qualified name to build the store key from.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // Keyed by the default prefix plus the qualified name, so each class maps to one key in
        // the store.
        return (BaseViewModel) provider.a("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }
}
