/*
 * Base for the default tip menu fragment. It lazily builds a dependency component, wraps the
 * fragment's context in a ComponentContextWrapper and takes its view-model factory from
 * HiltViewModelFactory. On first attach it creates the wrapper, then casts the component to
 * SetDefaultTipMenuInjector and injects itself. A subclass must therefore be the
 * SetDefaultTipMenuFragment that this is cast to.
 */
package app.tips;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;

public abstract class HiltSetDefaultTipMenuFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean needsGetContextFix;
    /**
     * Volatile and guarded by componentLock, so the lazy creation in generatedComponent publishes
     * a single manager across threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting and never reset, so injection runs at most once per instance even
     * though both onAttach overloads attempt it.
     */
    public boolean injected = false;

    public HiltSetDefaultTipMenuFragment(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Before attach, or after detach, the parent context is null and null is returned. The
        // exception is when needsGetContextFix was set by an earlier call: then the wrapper is
        // returned, created first if it is absent.
        if (super.getContext() == null && !this.needsGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(contextSuper, this);
            this.needsGetContextFix = ContextFixUtil.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SetDefaultTipMenuInjector) generatedComponent()).injectSetDefaultTipMenu((SetDefaultTipMenuFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a new ComponentContextWrapper around the original inflater,
        // so views inflated through it get the wrapped context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // Rejects attaching to a different activity: an existing wrapper must resolve to this same
        // activity. A first attach, with no wrapper yet, passes.
        Preconditions2.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SetDefaultTipMenuInjector) generatedComponent()).injectSetDefaultTipMenu((SetDefaultTipMenuFragment) this);
        }
    }
}
