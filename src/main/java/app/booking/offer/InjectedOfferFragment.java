/*
 * A base fragment wires component injection into the offer screen. On attach it wraps its context
 * in a ComponentContextWrapper, creates a ComponentManager on first use, and injects itself
 * through OfferFragmentInjector. getContext, the layout inflater and the view model factory all
 * route through that component, so dependencies resolve from it. The injected flag limits
 * injection to once even when both onAttach overloads run, and injection casts this to
 * OfferFragment, so any other runtime subclass fails at attach.
 */
package app.booking.offer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class InjectedOfferFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean contextFixNeeded;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field is read without the lock and then
        // rechecked under componentLock, so only one ComponentManager is created per fragment even
        // if two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When super returns null, null is returned unless contextFixNeeded was set earlier, in
        // which case the existing wrapper is returned.
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // This runs only once per instance, so later calls keep the first wrapper and the first
        // contextFixNeeded value.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.contextFixNeeded = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around itself, so views it inflates can reach this
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both onAttach overloads can fire for one attach, and this flag stops the second one from
        // injecting again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((OfferFragmentInjector) generatedComponent()).injectInto((OfferFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = false;
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // A null wrapper means the first attach; otherwise the wrapper's activity must be the one
        // passed in, so reattaching to a different activity fails checkState.
        if (componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity) {
            contextMatches = true;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((OfferFragmentInjector) generatedComponent()).injectInto((OfferFragment) this);
    }

    public InjectedOfferFragment(Class<T> cls) {
        super(cls);
    }
}
