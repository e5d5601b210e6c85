/*
 * Base for the delivery order fragment that gives it a dependency component. ComponentManager is
 * built lazily under a lock, and the host context is wrapped once in a ComponentContextWrapper
 * that getContext and inflated views use. The concrete DeliveryOrderFragment is injected a single
 * time from onAttach.
 */
package app.deliveryorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;

import app.booking.map.BookingBaseFragment;

import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.ViewModelFactories;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.ui.common.BaseViewModel;

public abstract class HiltOrderFragmentBase<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {

    /**
     * Set once by initContext; later calls keep the first wrapper.
     */
    public ComponentContextWrapper contextWrapper;

    public boolean contextInjected;

    /**
     * Volatile, so a manager published by one thread is seen fully built by the unlocked null
     * check in another.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first injects and the other skips.
     */
    public boolean injectedOnAttach = false;

    public HiltOrderFragmentBase(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached unless contextInjected is true. Otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is passed through
        // ViewModelFactories.createFactory together with this fragment.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextFixUtil.isFixed(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injectedOnAttach) {
            // The component is cast to DeliveryOrderFragmentInjector and this fragment to
            // DeliveryOrderFragment. A subclass of any other type throws ClassCastException.
            this.injectedOnAttach = true;
            ((DeliveryOrderFragmentInjector) generatedComponent()).injectDeliveryOrder((DeliveryOrderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        boolean sameContext = true;
        // Re-attaching to a different activity than the one already wrapped fails the check below
        // with its message.
        if (componentContextWrapper != null && ComponentManager.unwrap(componentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions2.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((DeliveryOrderFragmentInjector) generatedComponent()).injectDeliveryOrder((DeliveryOrderFragment) this);
        }
    }
}
