/*
 * Fragment base that wires dependency injection: it lazily builds a ComponentManager, wraps the
 * host Context in a ComponentContextWrapper for getContext and layout inflation, and supplies a
 * HiltViewModelFactory. It injects itself through OnboardingNameInjector on the first onAttach.
 * Both onAttach overloads share the injected flag, so whichever runs first performs the injection.
 */
package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class OnboardingNameFragmentBase<T extends BaseViewModel>
extends BaseScreenFragment<T>
implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OnboardingNameFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under componentLock so that two threads racing past the first
                // check build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless ContextFixUtil disabled the fix; otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            // Runs only on the first call, so later calls keep the first wrapper and flag even if
            // the host context changes.
            this.disableGetContextFix = ContextFixUtil.shouldDisable(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            // Set before inject so that a second onAttach call skips injection; the cast requires
            // this instance to be an OnboardingNameFragment.
            this.injected = true;
            ((OnboardingNameInjector) this.generatedComponent()).inject((OnboardingNameFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new ComponentContextWrapper and clones it, so inflated
        // views get the wrapped context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // Re-attaching is allowed only to the same Activity that the existing wrapper unwraps to;
        // a different Activity fails this check.
        Preconditions2.check(componentContext == null || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingNameInjector) this.generatedComponent()).inject((OnboardingNameFragment) this);
        }
    }
}
