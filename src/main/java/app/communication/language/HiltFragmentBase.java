/*
 * Base fragment that gives a screen fragment dependency injection. It wraps the host context in a
 * component-aware wrapper and lazily builds one component manager. It injects the fragment once,
 * on whichever onAttach overload runs first, because both overloads share the injected flag.
 * getContext, the layout inflater and the view model factory all go through the wrapper or the
 * component, so code using them sees the injected dependencies. Injection casts this to
 * UserCommunicationLanguageFragment, so a subclass must be that type.
 */
package app.communication.language;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import app.hilt.context.ContextFixUtil;

import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {

    /**
     * Built once, from the host context, by initializeComponentContext. getContext returns it
     * afterwards.
     */
    public ComponentContextWrapper componentContext;

    /**
     * Read from the host context when the wrapper is first built. When it is true, getContext
     * still returns the wrapper after the host context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Keeps injection to at most one run across both onAttach overloads.
     */
    public boolean injected;

    /**
     * volatile, so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ComponentManager componentManager;

    public final Object componentManagerLock;

    public HiltFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Idempotent: the wrapper and the flag are taken only on the first call, from whatever
     * super.getContext() returns at that moment.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a host context, and with the fix not disabled, this returns null instead of
        // building a wrapper around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // componentcore.GeneratedComponent
    public final Object generatedComponent() {
        // Double-checked locking. The outer check avoids locking on every call, and the inner
        // check stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to HiltViewModelFactory, which supplies the factory this
        // fragment's view models are created through.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before injection runs, so an attach that re-enters during injection does
        // not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((LanguageFragmentInjector) generatedComponent()).injectUserCommunicationLanguageFragment((UserCommunicationLanguageFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware context, so views inflated for this
        // fragment can reach its component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. A different
        // activity makes the state check below throw.
        if (componentContextWrapper != null && ComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions2.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((LanguageFragmentInjector) generatedComponent()).injectUserCommunicationLanguageFragment((UserCommunicationLanguageFragment) this);
        }
    }
}
