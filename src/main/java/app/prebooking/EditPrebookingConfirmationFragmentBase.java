/*
 * Supplies the Hilt wiring for the edit-prebooking confirmation fragment: a component-backed
 * context, a factory that creates Hilt view models, and one-time member injection. Whichever
 * onAttach overload runs first wraps the base context and injects through the ComponentManager,
 * which is built lazily on first use. The injected flag keeps the second overload from injecting
 * again. Callers of getContext and views inflated through onGetLayoutInflater both get contexts
 * that resolve through this fragment's component.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class EditPrebookingConfirmationFragmentBase<T extends EditPrebookingViewModel> extends BaseEditPrebookingFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper hiltContext;
    /**
     * Recorded once from ContextFixUtil; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditPrebookingConfirmationFragmentBase(Class<T> cls) {
        super(cls);
    }

    /**
     * Built at most once under componentLock, after an unlocked check of the volatile field skips
     * the lock once it is set.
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

    @Override
    public final Context getContext() {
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

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        // The cast requires this object to be an EditPrebookingConfirmationFragment; other
        // subclasses fail here with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingConfirmationInjector) generatedComponent()).injectConfirmationFragment((EditPrebookingConfirmationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made for every inflater request; the cached hiltContext is not reused
        // here.
        return cloneInContext.cloneInContext(new ComponentContextWrapper(cloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Only a repeat attach to another activity fails the precondition; the first attach, with
        // no wrapper yet, always passes.
        if (this.hiltContext != null && ComponentManager.findActivity(this.hiltContext) != activity) {
            z = false;
        }
        Preconditions.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingConfirmationInjector) generatedComponent()).injectConfirmationFragment((EditPrebookingConfirmationFragment) this);
        }
    }
}
