/*
 * Base fragment that wires dependency injection for the driver details screen. On attach it wraps
 * the host context in a component-aware wrapper, builds the component lazily, and injects the
 * fragment at most once. getContext and the layout inflater both expose that wrapper, so anything
 * resolved through them goes through the component. The view model factory is
 * HiltViewModelFactory's wrapper around the default factory.
 */
package driverdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class HiltDriverDetailsFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
    /**
     * Taken from ContextFixUtil when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after the fragment's own context becomes null.
     */
    public boolean contextReady;
    /**
     * It is volatile so that the second null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentManager;
    /**
     * Shared by both onAttach overloads, so inject runs only on the first attach of this instance.
     */
    public boolean injected = false;

    public HiltDriverDetailsFragment(Class<T> cls) {
        super(cls);
    }

    // Creates the component manager lazily under double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, getContext returns null unless contextReady was set when
        // the wrapper was built.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            // Evaluated only once, together with the wrapper, because the null check above skips
            // later calls.
            this.contextReady = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        // The wrapper keeps the first context, so a later attach to a different activity is
        // rejected. The first attach passes because the wrapper is still null at that point.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before inject is called.
            this.injected = true;
            ((DriverDetailsInjector) generatedComponent()).inject((DriverDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsInjector) generatedComponent()).inject((DriverDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component wrapper, so views inflated by this fragment see
        // the component-aware context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
