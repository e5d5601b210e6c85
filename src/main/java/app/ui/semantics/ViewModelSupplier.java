/*
 * Acts as one of four Function0 lambdas chosen by kind, with intArgs holding the captured object.
 * Case 0 republishes a ReactionController's state as ActivityValueSupplier's case 0 does. Cases 1
 * and 2 turn off a loading flag or set a Compose state to true. The default resolves the
 * fragment's view model through its ViewModelStore and injected factory.
 */
package app.ui.semantics;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelStore;

import app.ui.common.BaseThemedFragment;
import app.ui.common.BaseViewModel;

import kotlin.jvm.functions.Function0;

import app.injection.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import jvm.JvmClassMapping;

import loading.LoadingController;

import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodel.ViewModelProviderImpl;

public final class ViewModelSupplier implements Function0 {
    public final Object intArgs;
    public final int kind;

    public ViewModelSupplier(Object obj, int i) {
        this.kind = i;
        this.intArgs = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReactionController holder = (ReactionController) this.intArgs;
                ReactionOverlayState updated = ReactionOverlayState.copy(holder.getState(), null, null, 0.0f, 0L, 0.0f, 29);
                holder.state.setValue(updated);
                return Unit.INSTANCE;
            case 1:
                ((LoadingController) this.intArgs).setLoading(false);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.intArgs).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                BaseThemedFragment baseThemedFragment = (BaseThemedFragment) this.intArgs;
                ViewModelStore store = baseThemedFragment.requireViewModelStore();
                ViewModelFactory viewModelFactory = baseThemedFragment.viewModelFactory;
                // viewModelFactory is a late-initialised property. Reading it before injection has
                // filled it throws UninitializedPropertyAccessException instead of building a view
                // model.
                if (viewModelFactory != null) {
                    // Empty creation extras mean the factory receives nothing beyond the model
                    // class.
                    CreationExtras.Empty emptyExtras = CreationExtras.Empty.INSTANCE;
                    Intrinsics.checkNotNullParameter(store, "store");
                    Intrinsics.checkNotNullParameter(emptyExtras, "defaultCreationExtras");
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, viewModelFactory, emptyExtras);
                    Class modelClass = baseThemedFragment.viewModelClass;
                    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                    KClass kotlinClass = JvmClassMapping.getKotlinClass(modelClass);
                    String qualifiedName = kotlinClass.getQualifiedName();
                    // Local and anonymous classes have no qualified name, so they cannot form the
                    // key and are rejected.
                    if (qualifiedName != null) {
                        // The key matches the default one ViewModelProvider builds. Repeated calls
                        // on the same store therefore return the stored instance instead of
                        // creating a new one.
                        return (BaseViewModel) provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kotlinClass);
                    }
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
