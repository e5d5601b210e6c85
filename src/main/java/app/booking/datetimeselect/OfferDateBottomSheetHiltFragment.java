/*
 * Base for a bottom-sheet date fragment that is wired into dependency injection through the
 * app.hilt helpers. A component manager is built lazily under a lock. The first attach through
 * either onAttach overload wraps the base context and injects this fragment once, by casting the
 * generated component to OfferDateInjector. getContext and the layout inflater hand out
 * ComponentContextWrapper contexts, and the view model factory is replaced by the hilt one.
 */
package app.booking.datetimeselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class OfferDateBottomSheetHiltFragment<T extends DateTimeViewModelBase> extends BaseDateTimeDialogFragment<T> implements GeneratedComponent {
    /**
     * Wrapped context returned by getContext. It stays null until initComponentManager first runs
     * and is not replaced after that.
     */
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built component to other
     * threads.
     */
    public volatile ComponentManager generatedComponent;
    /**
     * Set from ContextFixUtil when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean injected;
    /**
     * Makes sure injection runs only on the first attach, even though both onAttach overloads try
     * to inject.
     */
    public boolean injectedFlag = false;

    public OfferDateBottomSheetHiltFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper, so the wrapped base context is the one present
        // at first attach.
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the ContextFixUtil flag is false.
        // Otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to HiltViewModelFactory and returns whatever it
        // builds.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag is set before injecting, so a later attach never injects again. The cast
        // requires this instance to be an OfferDateBottomSheetFragment, or a ClassCastException is
        // thrown.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((OfferDateInjector) generatedComponent()).injectOfferDate((OfferDateBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a ComponentContextWrapper tied to this fragment, so
        // inflation through it runs in that wrapped context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // A first attach passes because the wrapper is still null. A later attach must resolve to
        // the same activity, or checkState throws with this message.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((OfferDateInjector) generatedComponent()).injectOfferDate((OfferDateBottomSheetFragment) this);
        }
    }
}
