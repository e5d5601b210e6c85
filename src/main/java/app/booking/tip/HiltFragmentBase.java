/*
 * Gives the tip bottom sheet fragment dependency injection: it builds a component manager lazily,
 * wraps the context and layout inflater in a ComponentContextWrapper, and injects the fragment
 * once on attach. The attach callbacks, getContext and generatedComponent share the wrapper,
 * manager and injected fields.
 */
package app.booking.tip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseBottomSheetFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.ViewModelFactories;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BaseBottomSheetFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentManager;
    public boolean componentInjected;
    /**
     * Volatile so the unlocked check in generatedComponent sees a manager fully built by another
     * thread.
     */
    public volatile ComponentManager component;
    public final Object lock;
    public boolean injected;

    public HiltFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
        lock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The second check under the lock stops two threads that both saw null from creating two
        // managers.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    // Creates the wrapped component context on first use
    public final void injectFragment() {
        // Later calls reuse the first wrapper and keep the ContextFixUtil result recorded with it,
        // even if the base context changes.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            componentInjected = ContextFixUtil.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the base context is null and the recorded flag is false;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        injectFragment();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectFragment();
        // The flag limits injection to one call when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((TipBottomSheetInjector) generatedComponent()).injectTipBottomSheet((TipBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the returned inflater get the wrapper as their context.
        return superLayoutInflater.cloneInContext(new ComponentContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentManager;
        // An existing wrapper must belong to this same activity; otherwise the state check fails.
        Preconditions2.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectFragment();
        if (!injected) {
            injected = true;
            ((TipBottomSheetInjector) generatedComponent()).injectTipBottomSheet((TipBottomSheetFragment) this);
        }
    }
}
