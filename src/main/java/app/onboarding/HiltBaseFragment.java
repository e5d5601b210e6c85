/*
 * Base fragment that creates one ComponentManager on demand, wraps the fragment's Context in a
 * ComponentContextWrapper, and injects itself once through OnboardingPermissionsInjector. Both
 * onAttach overloads set up the wrapper and inject behind the injected flag, so whichever runs
 * first injects and the other skips. getContext and onGetLayoutInflater hand out wrapped contexts
 * rather than the raw one. The default ViewModel factory is routed through HiltViewModelFactory.
 */
package app.onboarding;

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

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;

public abstract class HiltBaseFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentManagerLock;
    /**
     * Volatile so the unlocked first read in the double-checked pattern sees a fully built
     * instance.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set before injecting, so injection runs at most once per fragment instance.
     */
    public boolean injected;
    public ComponentContextWrapper componentContextWrapper;
    /**
     * Holds the result of ContextFixUtil.isDisabled, taken when the wrapper is created; when true,
     * getContext keeps returning the wrapper after the base context becomes null.
     */
    public boolean contextInjected;

    public HiltBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextInjected is false; otherwise
        // it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once and later attaches reuse it, which is why onAttach(Activity)
        // checks that the activity matches.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = new ComponentContextWrapper(context, this);
            this.contextInjected = ContextFixUtil.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Inject only on the first attach.
        if (!this.injected) {
            // The cast requires the runtime class to be OnboardingPermissionsFragment; any other
            // subclass throws ClassCastException.
            this.injected = true;
            ((OnboardingPermissionsInjector) this.generatedComponent()).injectOnboardingPermissionsFragment(
                    (OnboardingPermissionsFragment) this
            );
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper so that views inflated from it see the component
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    private ComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean condition;
        // Passes when no wrapper exists yet or the wrapper resolves to this same activity; a
        // different activity fails the state check below.
        if (this.componentContextWrapper != null && ComponentManager.findActivity(this.componentContextWrapper) != activity) {
            condition = false;
        } else {
            condition = true;
        }

        Preconditions2.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingPermissionsInjector) this.generatedComponent()).injectOnboardingPermissionsFragment(
                    (OnboardingPermissionsFragment) this
            );
        }
    }
}
