/*
 * Base fragment that wires dependency injection into the custom field dialog. A component manager
 * is created lazily under a lock and supplies the generated component. The first attach then runs
 * that component's FragmentInjector inject once. getContext and the layout inflater are wrapped in
 * a ComponentContextWrapper so lookups go through the component. The default view model factory is
 * wrapped by HiltViewModelFactory.
 */
package app.customfields;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseThemedFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class CustomFieldDialogBase<T extends BaseViewModel> extends BaseThemedFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * volatile, together with componentManagerLock, makes the double-checked creation in
     * generatedComponent build a single manager even when called from several threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Shared by both onAttach overloads, so injection runs once per instance even if both are
     * called.
     */
    public boolean injected;

    public CustomFieldDialogBase(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Wraps the base context only once, and later calls keep that first wrapper. contextInjected
     * records what ContextFixUtil.hasHiltContext reported for the base context.
     */
    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextFixUtil.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextInjected is false; otherwise
        // the wrapper is returned, even after the base context is gone.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternalFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((CustomFieldDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the base inflater's settings but resolves through a component context
        // wrapper.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // On a repeated attach, the activity behind the wrapped context must equal the new
        // activity; otherwise checkState throws with this message.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((CustomFieldDialogFragment) this);
        }
    }
}
