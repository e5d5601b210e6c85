/*
 * Base fragment that sets up Hilt injection for the manage-payment-methods flow. It creates its
 * ComponentManager lazily and only once, and it wraps the fragment's context and inflater in
 * ComponentContextWrapper so that lookups reach the component. Whichever onAttach overload runs
 * first injects the fragment through ManagePaymentMethodsInjector, and the injected flag blocks
 * any repeat. View models come from HiltViewModelFactory, which wraps the superclass's default
 * factory.
 */
package viewmodelfactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment;
import viewmodel.BaseViewModel;
import viewmodel.ScopedViewModel;

public abstract class ManagePaymentMethodsHiltFragment<T extends ScopedViewModel> extends BaseViewModel<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    /**
     * Read without the lock first. Only a null value takes componentLock and checks again, so at
     * most one manager is ever created.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;

    public ManagePaymentMethodsHiltFragment(Class<T> classRef) {
        super(classRef);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // hiltcore.GeneratedComponent
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context this yields null unless disableGetContextFix is set. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Runs once per fragment instance, so the wrapper and the flag reflect the first base
            // context seen.
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isDisableGetContextFix(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            // Marking injection done before the call stops the second onAttach overload from
            // injecting again. The cast means this instance must be a
            // ManagePaymentMethodsFlowAddCardFragment.
            this.injected = true;
            ((ManagePaymentMethodsInjector) generatedComponent()).injectManagePaymentMethodsFragment((ManagePaymentMethodsFlowAddCardFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation then goes through a wrapper bound to this fragment instead of the plain
        // inflater's context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Fails if an existing wrapper was built for a different activity than the one now
        // attaching. On the first attach the wrapper is still null, so the check passes.
        Preconditions2.check(componentContextWrapper == null || ComponentManager.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ManagePaymentMethodsInjector) generatedComponent()).injectManagePaymentMethodsFragment((ManagePaymentMethodsFlowAddCardFragment) this);
        }
    }
}
