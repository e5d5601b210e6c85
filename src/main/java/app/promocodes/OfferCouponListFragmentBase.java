package app.promocodes;

import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.ui.common.BaseThemedFragment;
import app.ui.common.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

/**
 * Injection base for OfferCouponListFragment; onAttach casts this to that type.
 */
public abstract class OfferCouponListFragmentBase<T extends BaseViewModel> extends BaseThemedFragment<T> implements GeneratedComponent {
    public OfferCouponListFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }
    
    /**
     * Created on first initializeContext and reused for the life of the fragment.
     */
    public ComponentContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the host context becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both onAttach overloads run.
     */
    public boolean injected = false;
    
    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    // Wraps the host context once and records whether the context fix is disabled.
    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextFixUtil.isFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null before attach or after detach unless the flag set from ContextFixUtil is
        // true.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from the injection graph.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Injection runs once per instance.
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component does not implement this
            // injector.
            OfferCouponListInjector inj_comp = (OfferCouponListInjector) generatedComponent();
            OfferCouponListFragment frag = (OfferCouponListFragment) this;
            inj_comp.injectOfferCouponList(frag);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment as owner.
        return baseLayoutInflater.cloneInContext(new ComponentContextWrapper(baseLayoutInflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a retained fragment is reattached to a different activity.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            OfferCouponListInjector inj_comp = (OfferCouponListInjector) generatedComponent();
            OfferCouponListFragment frag = (OfferCouponListFragment) this;
            inj_comp.injectOfferCouponList(frag);
        }
    }
}
