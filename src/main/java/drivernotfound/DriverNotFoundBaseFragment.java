/*
 * Lets the driver-not-found fragment take part in dependency injection. It builds one component
 * manager on first demand and hands out a context that wraps the host's, so lookups through it
 * reach that component. It injects the concrete fragment once, on whichever attach overload runs
 * first. Layout inflaters and the view model factory go through the same component. The manager,
 * the wrapper and the two flags are shared by the getters and both onAttach methods, and attaching
 * an already-used instance to a second activity is refused.
 */
package drivernotfound;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;

import app.drivernotfound.DriverNotFoundInjector;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.internal.GeneratedComponent;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;

// Hilt base of DriverNotFoundFragment (the generated base that the fragment names): wraps the fragment's context and injects the fragment on its first attach.
public abstract class DriverNotFoundBaseFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {

    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile ComponentManager componentManager;

    /**
     * Guards the manager's creation; being final, every thread locks the same object.
     */
    public final Object componentLock = new Object();

    // Created lazily by ensureComponentContext().
    public ComponentContextWrapper componentContext;

    /**
     * Taken from ContextFixUtil when the wrapper is built; while true, getContext keeps returning
     * the wrapper even after the platform context has gone null.
     */
    public boolean contextWrapped;

    /**
     * Flipped before inject runs, so a later attach, or the other onAttach overload within the
     * same attach, skips injection.
     */
    public boolean injected = false;

    public DriverNotFoundBaseFragment(Class<T> cls) {
	    super(cls);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the second
        // read inside the lock stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Built once, over the context present at the first call; later calls keep this
            // wrapper.
            componentContext = new ComponentContextWrapper(context, this);
            contextWrapped = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            this.injected = true;
            ((DriverNotFoundInjector) generatedComponent()).inject((DriverNotFoundFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper on each call, so views inflated through this inflater resolve against
        // the component-aware context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // The check below reads componentContext before ensureComponentContext fills it: a first
        // attach passes with null, while an instance re-attached to a different activity fails.
        super.onAttach(activity);

        // The fragment may not be attached again to a different activity.
        Preconditions.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            this.injected = true;
            ((DriverNotFoundInjector) generatedComponent()).inject((DriverNotFoundFragment) this);
        }
    }
}
