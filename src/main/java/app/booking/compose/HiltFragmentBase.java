/*
 * Base fragment that supplies a lazily built component, a wrapped context, a view-model factory
 * from HiltViewModelFactory and a layout inflater bound to a ComponentContextWrapper. Either
 * onAttach overload builds the context wrapper first. It then casts generatedComponent() to
 * EditAsapBookingInjector and injects this fragment, once per instance, so the concrete class must
 * be an EditAsapBookingFragment. The component manager is created on first demand under
 * componentLock.
 */
package app.booking.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking.EditAsapBookingFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public boolean componentContextUnavailable;
    /**
     * volatile so the unlocked read in generatedComponent sees a fully built manager created on
     * another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so two racing threads create only one
        // ComponentManager.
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
        // Returns null while the super context is null, unless ContextFixUtil set
        // componentContextUnavailable. In that case the stored wrapper is returned even without a
        // super context.
        if (super.getContext() == null && !this.componentContextUnavailable) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, and componentContextUnavailable is computed at that same
        // moment and never refreshed.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.componentContextUnavailable = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected ensures injection runs once even if both onAttach overloads reach this block.
        if (!this.injected) {
            this.injected = true;
            ((EditAsapBookingInjector) generatedComponent()).inject((EditAsapBookingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater from super in a ComponentContextWrapper tied to this fragment and
        // returns a clone of the inflater in that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentContext;
        // Fails when an earlier wrapper exists whose activity differs from the one now attaching.
        // On the first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditAsapBookingInjector) generatedComponent()).inject((EditAsapBookingFragment) this);
        }
    }
}
