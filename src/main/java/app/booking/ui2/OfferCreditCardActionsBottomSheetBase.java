/*
 * Base fragment that injects the offer credit card actions bottom sheet through a lazily built
 * component. The first attach wraps the host context once in a ComponentContextWrapper, casts the
 * generated component to OfferCreditCardActionsInjector and injects the fragment. getContext, the
 * layout inflater and the default view model factory all reuse that stored wrapper and component.
 */
package app.booking.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class OfferCreditCardActionsBottomSheetBase<T extends DeliveryListViewModel> extends BaseComposeFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean contextWrapperSetAndDisabled;

    public volatile ComponentManager componentManager;
    public boolean injected = false;

    public OfferCreditCardActionsBottomSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids locking after the first call, the
        // locked check keeps a second thread from building another manager, and volatile makes the
        // new manager visible.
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
            // The flag is set only here, once; when true, getContext goes on returning the stored
            // wrapper after the base context has turned null.
            this.contextWrapperSetAndDisabled = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only while the base context is null and the flag is false; a true flag
        // implies a wrapper already exists, so initContextWrapper below changes nothing.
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
        // The flag keeps a second onAttach overload in the same attach from injecting again. The
        // cast throws unless the concrete class is OfferCreditCardActionsBottomSheetFragment.
        if (!this.injected) {
            this.injected = true;
            ((OfferCreditCardActionsInjector) generatedComponent()).injectOfferCreditCardActions((OfferCreditCardActionsBottomSheetFragment) this);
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
        // Fails when the wrapper already built resolves to another activity than this one, for
        // example on reattaching to a new host.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OfferCreditCardActionsInjector) generatedComponent()).injectOfferCreditCardActions((OfferCreditCardActionsBottomSheetFragment) this);
        }
    }
}
