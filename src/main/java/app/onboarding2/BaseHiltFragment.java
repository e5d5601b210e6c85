/*
 * Generic base for screen fragments that are injected through a lazily built component. The
 * component manager is created once under a lock. The fragment's context is wrapped in a
 * ComponentContextWrapper on first need, and either onAttach overload wraps the context and then
 * injects, with the injected flag limiting that to once. Layout inflaters are cloned onto a
 * wrapper as well, so inflated views see the component-aware context. Injection casts this to
 * OnboardingTermsAndConditionsFragment, so any subclass that gets attached must be that fragment.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;

import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;

/**
 * Hilt-enabled screen fragment base.
 */
public abstract class BaseHiltFragment<T extends BaseViewModel> extends BaseScreenFragment<T>
        implements GeneratedComponent {

    /**
     * Created once by initContext and never rebuilt; getContext returns it in place of the base
     * context.
     */
    public ComponentContextWrapper injectedContext;
    /**
     * Set from ContextFixUtil when the wrapper is built; while true, getContext keeps returning
     * the wrapper even after the base context becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;

    public BaseHiltFragment(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset there is nothing to wrap, so null is returned
        // instead of a wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (injectedContext == null) {
            Context parent = super.getContext();
            injectedContext = new ComponentContextWrapper(parent, this);
            contextInjected = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent())
                    .injectTermsFragment((OnboardingTermsAndConditionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's configuration and swaps in a wrapper around the inflater as
        // its context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context must belong to the activity being attached.
        boolean contextInvalid = (injectedContext != null
                && ComponentManager.findActivity(injectedContext) != activity);
        // Fails with this message when the fragment is attached to an activity other than the one
        // its existing wrapper resolves to, because injectedContext is never rebuilt.
        Preconditions.checkState(
                !contextInvalid,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent())
                    .injectTermsFragment((OnboardingTermsAndConditionsFragment) this);
        }
    }
}
