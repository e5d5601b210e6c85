/*
 * Base fragment that injects the onboarding payment method screen through a lazily built
 * component. The first attach wraps the host context once in a ComponentContextWrapper, casts the
 * generated component to OnboardingPaymentMethodInjector and injects the fragment. getContext, the
 * layout inflater and the default view model factory all reuse that stored wrapper and component.
 */
package app.lorbetec.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class OnboardingPaymentMethodFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean contextWrapperSetAndDisabled;

    public volatile ComponentManager componentManager;
    public boolean injected = false;

    public OnboardingPaymentMethodFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check under
        // componentLock stops two threads that both saw null from building two, and the volatile
        // field publishes the result.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the base context is null and the flag is false; the flag is
        // true only after a wrapper exists, so initContextWrapper then reuses it.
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

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // The flag is read once, with the wrapper; when true, getContext keeps returning this
            // wrapper even after the base context has become null.
            this.contextWrapperSetAndDisabled = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag limits injection to one.
        // The cast fails unless the concrete class is OnboardingPaymentMethodFragment.
        if (!this.injected) {
            this.injected = true;
            ((OnboardingPaymentMethodInjector) generatedComponent()).injectOnboardingPaymentMethod((OnboardingPaymentMethodFragment) this);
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
        // Throws when a stored wrapper resolves to a different activity than the one attaching,
        // for example after the fragment moved to a new host.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingPaymentMethodInjector) generatedComponent()).injectOnboardingPaymentMethod((OnboardingPaymentMethodFragment) this);
        }
    }
}
