package Mk;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Stand-in for Hilt's HiltViewModelFactory under its short name: a view model whose class is in
 * the key set is built by a new view model component; any other goes to the delegate factory.
 */
public final class c_2 implements ViewModelProvider.Factory {
    /** The view model map entry point of the view model component. */
    public interface b_2 {
        Rk.f_2 a();
    }

    /** Builds a view model component for one view model. */
    public interface ViewModelComponentBuilder {
        b_2 build(androidx.lifecycle.SavedStateHandle savedStateHandle, RetainedLifecycleImpl lifecycle);
    }

    private final Rk.f_2<?> keySet;
    private final ViewModelProvider.Factory delegate;
    private final ViewModelComponentBuilder builder;

    public c_2(Rk.f_2<?> keySet, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        this.keySet = keySet;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (keySet.forClass(modelClass) == null) {
            return delegate.create(modelClass, extras);
        }
        androidx.lifecycle.SavedStateHandle handle =
                extras.get(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY) != null
                        ? SavedStateHandleSupport.createSavedStateHandle(extras)
                        : new androidx.lifecycle.SavedStateHandle();
        return build(modelClass, handle);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (keySet.forClass(modelClass) == null) {
            return delegate.create(modelClass);
        }
        return build(modelClass, new androidx.lifecycle.SavedStateHandle());
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewModel> T build(Class<T> modelClass, androidx.lifecycle.SavedStateHandle handle) {
        RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
        Object provider = builder.build(handle, lifecycle).a().forClass(modelClass);
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        T viewModel = (T) ((javax.inject.Provider<?>) provider).get();
        viewModel.addCloseable(lifecycle::dispatchOnCleared);
        return viewModel;
    }
}
