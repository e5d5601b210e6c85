/*
 * Gives the CaltaRix dialog fragment Hilt support: a context wrapped around its component, a
 * view-model factory for Hilt view models, and member injection. Both onAttach overloads build the
 * wrapped context and then inject through the lazily created ComponentManager. The injected flag
 * lets only the first overload to run do the injection. getContext and onGetLayoutInflater both
 * hand out wrapped contexts, so lookups through them reach this fragment's component.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.screens.caltarix.BaseRequestViewModel;
import app.screens.caltarix.CaltaRixDialogFragment;
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class EditPrebookingCaltaRixFragmentBase<T extends BaseRequestViewModel> extends CaltaRixDialogFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper hiltContext;
    public boolean contextReady;
    /**
     * volatile, so a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditPrebookingCaltaRixFragmentBase(Class<T> cls) {
        super(cls);
    }

    /**
     * Double-checked locking on componentLock: the manager is created once, and every call then
     * delegates to it.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Only the first call builds the wrapper and reads the context-fix flag; later calls keep
     * both, even if the base context has changed.
     */
    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null like a plain fragment, unless the context fix is
        // disabled, in which case the wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        // The cast needs this object to be an EditPrebookingConfirmationCaltaRixFragment, or a
        // ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingCaltaRixInjector) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext.cloneInContext(new ComponentContextWrapper(cloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // A second attach to a different activity fails, because the cached wrapper would still
        // point at the first one.
        if (this.hiltContext != null && ComponentManager.findActivity(this.hiltContext) != activity) {
            z = false;
        }
        Preconditions.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingCaltaRixInjector) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }
}
