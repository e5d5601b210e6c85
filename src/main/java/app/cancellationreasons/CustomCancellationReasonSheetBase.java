/*
 * Attaches a custom cancellation-reason dialog fragment to its dependency component and wraps the
 * context it hands out. The first onAttach, through whichever overload, wraps the host context. It
 * then casts generatedComponent() to CustomCancellationReasonSheetInjector and passes this
 * fragment to injectCustomCancellationReason. Later attaches reuse the wrapper and skip injection.
 * getContext and onGetLayoutInflater return wrappers, and getDefaultViewModelProviderFactory goes
 * through HiltViewModelFactory.
 */
package app.cancellationreasons;

import app.cancelreason.BaseCancellationReasonViewModel;
import app.cancelreason.ViewModelDialogFragment;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment;

public abstract class CustomCancellationReasonSheetBase<T extends BaseCancellationReasonViewModel> extends ViewModelDialogFragment<T> implements GeneratedComponent {
    public CustomCancellationReasonSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }
    
    /**
     * Created once by initializeContext and never cleared here, so it keeps the first host
     * context.
     */
    public ComponentContextWrapper componentContext;
    /**
     * While this stays false, getContext gives null whenever super.getContext() is null.
     */
    public boolean contextInjected;
    /**
     * volatile, so the read outside the lock never sees a partly built ComponentManager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    
    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    // Wraps the host context once and records whether the context fix is disabled.
    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextFixUtil.isFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // Set before the injector call, so an attach that reaches here again skips injection.
            injected = true;
            CustomCancellationReasonSheetInjector inj_comp = (CustomCancellationReasonSheetInjector) generatedComponent();
            // Only a WaitingConfirmationCustomCancellationReasonBottomSheetFragment passes this
            // cast; any other subclass throws ClassCastException on its first attach.
            WaitingConfirmationCustomCancellationReasonBottomSheetFragment frag = (WaitingConfirmationCustomCancellationReasonBottomSheetFragment) this;
            inj_comp.injectCustomCancellationReason(frag);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the base inflater, so inflated views get that
        // wrapper as their context rather than the plain host context.
        return baseLayoutInflater.cloneInContext(new ComponentContextWrapper(baseLayoutInflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null componentContext means this is the first attach; otherwise the wrapper's activity
        // must be the one now attaching, or the check fails with the message given.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            CustomCancellationReasonSheetInjector inj_comp = (CustomCancellationReasonSheetInjector) generatedComponent();
            WaitingConfirmationCustomCancellationReasonBottomSheetFragment frag = (WaitingConfirmationCustomCancellationReasonBottomSheetFragment) this;
            inj_comp.injectCustomCancellationReason(frag);
        }
    }
}
