/*
 * Base for the bottom sheet fragment RalviVioBottomSheetFragment that creates its dependency
 * component on demand, hands out a component-aware context wrapper from getContext and the layout
 * inflater, and injects the concrete fragment the first time either onAttach overload runs. The
 * wrapper, the lazily built component and the injected flag are shared by these methods, so the
 * order of attach calls decides which one creates the wrapper and performs injection.
 */
package app.ralvivio;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.tooltip.TooltipDialogFragment;
import app.tooltip.TooltipViewModel;

import com.belronex.passengerapp.presentation.screens.history.presentation.components.RalviVioBottomSheetFragment;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class RalviVioBaseFragment<T extends TooltipViewModel> extends TooltipDialogFragment<T> implements GeneratedComponent {

    /**
    * The constructor for a {@link RalviVioBaseFragment}.
    *
    * @param viewModelClazz the view model class
    */
    public RalviVioBaseFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Second null check inside the lock stops two threads that both passed the first
                // check from each building a manager.
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.getComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            // Captured only when the wrapper is first built; it lets getContext keep answering
            // with the wrapper once the base context is cleared.
            contextInjected = ContextFixUtil.hasFixedContext(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextInjected is false, for
        // example before the first attach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // The flag flips before injection so the second overload and later calls skip it; the
            // cast requires this instance to be a RalviVioBottomSheetFragment.
            injected = true;
            ((RalviVioInjector) generatedComponent()).injectRalviVio((RalviVioBottomSheetFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is built around the inflater on each call instead of reusing
        // componentManager.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = componentManager;
        // With a wrapper already present, the new activity must be the one it unwraps to, or
        // checkState throws with the message.
        Preconditions2.checkState(
            componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
          injected = true;
          ((RalviVioInjector) generatedComponent()).injectRalviVio((RalviVioBottomSheetFragment) this);
        }
    }

    /**
     * Lock object used only for the double-checked creation of generatedComponent.
     */
    public final Object componentLock = new Object();

    public ComponentContextWrapper componentManager;

    /**
     * Volatile so a manager published inside the lock is fully visible to the unlocked first
     * check.
     */
    public volatile ComponentManager generatedComponent = null;

    public boolean injected = false;

    public boolean contextInjected;
}
