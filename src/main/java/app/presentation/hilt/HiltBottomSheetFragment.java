/*
 * Base fragment for the payment method list bottom sheet that adds a component-aware context, a
 * Hilt view model factory and one-time injection. It creates a ComponentManager lazily under a
 * lock and builds a ComponentContextWrapper on first attach. It injects through
 * PaymentMethodListFragmentInjector on whichever onAttach overload runs first, and getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment.
 */
package app.presentation.hilt;

import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;

import app.paymentmethodlist.PaymentMethodListFragment;
import app.paymentmethodlist.PaymentMethodListViewModel;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;

public abstract class HiltBottomSheetFragment<T extends PaymentMethodListViewModel> extends PaymentMethodListFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContextWrapper;
    /**
     * Despite its name, it holds the result of ContextFixUtil.isFragmentGetContextFixDisabled,
     * captured once together with the wrapper.
     */
    public boolean codeGenerationErrorReported;
    /**
     * Volatile so the unsynchronized first null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ComponentManager generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Makes sure only the first onAttach call injects, whichever of the two overloads runs first.
     */
    public boolean fragmentInjected = false;

    public HiltBottomSheetFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureContext() {
        // The wrapper is built once and then reused by every later call, including calls made on
        // later attaches.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = new ComponentContextWrapper(context, this);
            this.codeGenerationErrorReported = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless ContextFixUtil.isFragmentGetContextFixDisabled returned true when the wrapper was
        // built.
        if (super.getContext() == null && !codeGenerationErrorReported) {
            return null;
        }
        ensureContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by HiltViewModelFactory's fragment factory,
        // and that wrapper is what callers get.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The cast to the concrete bottom sheet fragment means any other subclass fails with
        // ClassCastException at injection.
        if (!fragmentInjected) {
            // The flag is set before injecting, so a nested attach during injection does not
            // inject a second time.
            fragmentInjected = true;
            ((PaymentMethodListFragmentInjector) generatedComponent()).injectPaymentMethodList(((PairingFinalizationPaymentMethodListBottomSheetFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater in a new ComponentContextWrapper tied to this fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext, so the check compares against a wrapper from an earlier
        // attach, not one created in this call.
        ComponentContextWrapper componentContextWrapper = this.componentContextWrapper;
        // A wrapper created for another activity means the fragment instance was reused.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((PaymentMethodListFragmentInjector) generatedComponent()).injectPaymentMethodList(((PairingFinalizationPaymentMethodListBottomSheetFragment) this));
        }
    }
}
