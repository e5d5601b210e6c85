/*
 * Fragment base that links a CaltaRixDialogFragment to a lazily built dependency component. On
 * attach it wraps the host context in a ComponentContextWrapper. It then casts the component to
 * CaltaRixInjector and injects this instance once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory goes through
 * HiltViewModelFactory. Subclasses must be OfferCaltaRixFragment, because injection casts this to
 * that type.
 */
package app.screens.caltarix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class HiltFragmentBase<T extends BaseRequestViewModel> extends CaltaRixDialogFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    /**
     * volatile so the unsynchronized first null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase(Class<T> cls) {
        super(cls);
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper and flag are built once from the context present at that moment; later calls
        // keep them.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextFixEnabled = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag is set; in that case the existing
        // wrapper is returned, or created first.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share this flag, so injection happens once even if both run.
        if (!this.injected) {
            this.injected = true;
            ((CaltaRixInjector) generatedComponent()).injectFragment((OfferCaltaRixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new wrapper on each call, so views inflated by this
        // fragment see the component context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // A first attach has no wrapper and passes; a later attach must resolve to the same
        // activity, or checkState fails.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CaltaRixInjector) generatedComponent()).injectFragment((OfferCaltaRixFragment) this);
        }
    }
}
