/*
 * Base fragment that hooks dependency injection into the fragment lifecycle. On attach it wraps
 * the host context in a ComponentContextWrapper, builds the ComponentManager lazily, and injects
 * the fragment exactly once through CouponListInjector. getContext and the layout inflater hand
 * out the wrapper, so views and lookups resolve against the component. View models are created
 * through the Hilt factory, which wraps the default one. The wrapper must exist before injection,
 * so each onAttach calls ensureComponentManager first.
 */
package app.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class InjectableCouponListFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentManager;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile ComponentManager generatedComponent;
    /**
     * When set, getContext keeps returning the wrapper even after the base fragment's context has
     * become null.
     */
    public boolean contextInitialised;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection, since both onAttach overloads can run for the same
     * attach.
     */
    public boolean injected = false;

    public InjectableCouponListFragment(Class<T> type) {
        super(type);
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, and with the flag unset, no wrapper is built and null is returned.
        if (super.getContext() == null && !contextInitialised) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built only from the first attached context; later attaches reuse it, which the Activity
        // overload checks.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextInitialised = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((CouponListInjector) generatedComponent()).inject((UserCouponListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-aware wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is re-attached to a different activity while an earlier wrapper
        // exists.
        Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((CouponListInjector) generatedComponent()).inject((UserCouponListFragment) this);
        }
    }
}
