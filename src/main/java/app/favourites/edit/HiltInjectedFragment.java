/*
 * Base fragment that supplies a lazily created component for dependency injection and wraps its
 * context in a ComponentContextWrapper. The component manager is created on the first call to
 * generatedComponent, and ensureContext creates the context wrapper. Both onAttach overloads run
 * the same once-only injection, which casts the component to AlreVelInjector and this fragment to
 * AlreVelFragment. The default view model factory is wrapped by ViewModelFactories.
 */
package app.favourites.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.ViewModelFactories;
import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.favourites.alrevel.AlreVelFragment;

public abstract class HiltInjectedFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {

    /**
     * Volatile, so the double-checked creation below hands other threads a fully built manager.
     */
    public volatile ComponentManager generatedComponent;

    public ComponentContextWrapper componentContext;

    /**
     * Set together with the wrapper. When true, getContext keeps returning the wrapper even after
     * the base context is null.
     */
    public boolean contextAttached;

    /**
     * Lock used only for creating the component manager.
     */
    public final Object componentLock = new Object();

    /**
     * Makes injection happen once, even though both onAttach overloads may run.
     */
    public boolean injected = false;

    public HiltInjectedFragment(Class<T> cls) {
        super(cls);
    }

    /** Whether the screen fills the window; the edit screen says it does. */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, guarded by double-checked locking.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and no attach flag the result is null, so no wrapper is built
        // around a missing context.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so the view models it creates go through ViewModelFactories.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // Read only once, when the wrapper is created; later calls do nothing because the
            // wrapper already exists.
            this.contextAttached = ContextFixUtil.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            // The flag is set before injectInto, so a second attach cannot inject again.
            this.injected = true;
            ((AlreVelInjector) generatedComponent()).injectInto((AlreVelFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so the views it inflates get the wrapper
        // instead of the plain context.
        return layoutinflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutinflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // checkState fails when an existing wrapper belongs to a different activity than the one
        // now being attached.
        Preconditions2.checkState(componentContextWrapper == null || ComponentManager.getActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((AlreVelInjector) generatedComponent()).injectInto((AlreVelFragment) this);
        }
    }
}
