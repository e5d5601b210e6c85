/*
 * Base fragment that supplies a dependency component to a screen fragment. It lazily creates one
 * ComponentManager, wraps the fragment's context and layout inflater in a ComponentContextWrapper
 * tied to this fragment, and routes view-model creation through HiltViewModelFactory. Either
 * onAttach overload first ensures the wrapper exists, then injects the fragment once through
 * UserProfileInjector. That call casts this to UserProfileFragment, so an instance of any other
 * class fails there.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class InjectableFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public boolean contextInitialized;
    public ComponentContextWrapper componentContext;
    /**
     * Created at most once in generatedComponent; volatile so the unsynchronized first null check
     * sees a manager published by another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment(Class<T> viewModelType) {
        super(viewModelType);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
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
        // Before attach there is no base context, so null is returned unless the wrapper was
        // already built and ContextFixUtil required it to be kept.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new ComponentContextWrapper(baseContext, this);
            this.contextInitialized = ContextFixUtil.isRequired(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag limits injection to one run, even when both onAttach overloads are
        // called for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((UserProfileInjector) generatedComponent()).injectUserProfile((UserProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new ComponentContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: an existing wrapper must unwrap to the
        // same activity that is now passed in.
        Preconditions2.checkState(this.componentContext == null || ComponentManager.unwrapActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((UserProfileInjector) generatedComponent()).injectUserProfile((UserProfileFragment) this);
        }
    }
}
