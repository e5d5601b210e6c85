/*
 * Base for a Hilt-injected fragment that supplies a Context aware of its component and injects the
 * fragment once. Each onAttach overload first builds the context wrapper. Whichever overload sees
 * injected still false sets it, then casts the component from the lazily created ComponentManager
 * to HistoryDetailsInjector and injects this object as a HistoryDetailsFragment. getContext,
 * onGetLayoutInflater and the view model factory each go through Hilt helpers, so later lookups
 * see the component.
 */
package app.booking.historydetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    /**
     * Set only by initContextWrapper. Until then it is false, so getContext returns null whenever
     * there is no base context.
     */
    public boolean ignoreMissingContext;
    /**
     * Volatile so that the double-checked null test in generatedComponent() sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs at most once per instance even when
     * attach is called again.
     */
    public boolean injected = false;

    public HiltFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        // The lock guards only the creation of the manager; every later call reads the volatile
        // field without locking.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once ignoreMissingContext is true, a null base context no longer produces null: the
        // wrapper, built the first time it is needed, is returned instead.
        if (super.getContext() == null && !ignoreMissingContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to HiltViewModelFactory, and the factory it
        // returns is the one actually used.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // This runs only the first time, so later calls keep the first wrapper and flag even if
        // the base context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            ignoreMissingContext = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before the injected flag is checked, so a second attach still
        // reuses the first wrapper.
        initContextWrapper();
        // Injects only on the first attach.
        if (!injected) {
            // The flag is set before injecting, so if injection throws, the flag stays true and
            // injection is not retried.
            injected = true;
            ((HistoryDetailsInjector) generatedComponent()).injectHistoryDetails((HistoryDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new ComponentContextWrapper and clones the inflater
        // onto that wrapper, leaving the original inflater unchanged.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet, or when the wrapper's activity is this same
        // activity; any other activity fails it with the message below.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HistoryDetailsInjector) generatedComponent()).injectHistoryDetails((HistoryDetailsFragment) this);
        }
    }
}
