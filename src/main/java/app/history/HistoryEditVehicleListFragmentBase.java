/*
 * Base for HistoryEditPrebookingVehicleListFragment that hooks dependency injection into the
 * compose dialog fragment's lifecycle. On attach it wraps the host context, lazily creates one
 * ComponentManager and injects the fragment through HistoryEditVehicleListInjector at most once,
 * whichever onAttach overload runs first. getContext and onGetLayoutInflater then hand out wrapped
 * contexts.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.offer2.ComposeDialogFragment;
import app.offer2.VehicleListViewModel;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.ViewModelFactories;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment;

public abstract class HistoryEditVehicleListFragmentBase<T extends VehicleListViewModel> extends ComposeDialogFragment<T> implements GeneratedComponent {

    /**
     * Volatile so the double-checked lock in generatedComponent never exposes a half-built manager
     * to another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentContextWrapper;
    /**
     * Keeps getContext returning the wrapper after super.getContext turns null, when
     * ContextFixUtil found the base context wrapped.
     */
    public boolean contextSet;
    public boolean injected = false;

    public HistoryEditVehicleListFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * The body runs only once. It reads super.getContext rather than the override, since the
     * override calls back here and would recurse endlessly.
     */
    public final void ensureComponentManager() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = new ComponentContextWrapper(
                    context, this);
            contextSet = ContextFixUtil.isContextWrapped(super.getContext());
        }
    }

    /**
     * Returns null only when the base context is null and contextSet is false.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() != null || contextSet) {
            ensureComponentManager();
            return componentContextWrapper;
        }

        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is already set when the wrapper is built.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // Set before injecting so the other onAttach overload, if it also runs, skips
            // injection; casting this throws ClassCastException for any other subclass.
            injected = true;
            ((HistoryEditVehicleListInjector) generatedComponent()).inject((HistoryEditPrebookingVehicleListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so inflated views see the component-aware context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContextWrapper;
        // Rejects a reattach to a different activity once the wrapper already exists.
        Preconditions2.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((HistoryEditVehicleListInjector) generatedComponent()).inject((HistoryEditPrebookingVehicleListFragment) this);
        }
    }

}
