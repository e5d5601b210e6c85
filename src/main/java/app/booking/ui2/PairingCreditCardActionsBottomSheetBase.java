/*
 * Base fragment that injects the pairing credit card actions bottom sheet through a lazily built
 * component. The first attach wraps the host context once in a ComponentContextWrapper, casts the
 * generated component to PairingCreditCardActionsInjector and injects the fragment. getContext,
 * the layout inflater and the default view model factory all reuse that stored wrapper and
 * component.
 */
package app.booking.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class PairingCreditCardActionsBottomSheetBase<T extends DeliveryListViewModel> extends BaseComposeFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean contextWrapperSetAndDisabled;

    public volatile ComponentManager componentManager;
    public boolean injected = false;

    public PairingCreditCardActionsBottomSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once a manager exists; rechecking under componentLock
        // stops two racing threads from each creating one, and volatile publishes it safely to the
        // unlocked read.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // The flag is captured once, with the wrapper; when true, getContext keeps handing out
            // this wrapper even after the base context becomes null.
            this.contextWrapperSetAndDisabled = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This gives null only while the base context is null and the flag is false; the flag is
        // true only after a wrapper exists, so the next call reuses it.
        if (super.getContext() == null && !this.contextWrapperSetAndDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run in one attach, and this flag makes injection happen
        // once. The cast needs the concrete class to be
        // PairingCreditCardActionsBottomSheetFragment.
        if (!this.injected) {
            this.injected = true;
            ((PairingCreditCardActionsInjector) generatedComponent()).injectPairingCreditCardActions((PairingCreditCardActionsBottomSheetFragment) this);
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
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Throws when the existing wrapper belongs to a different activity than the attaching one,
        // for example after moving to a new host.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PairingCreditCardActionsInjector) generatedComponent()).injectPairingCreditCardActions((PairingCreditCardActionsBottomSheetFragment) this);
        }
    }
}
