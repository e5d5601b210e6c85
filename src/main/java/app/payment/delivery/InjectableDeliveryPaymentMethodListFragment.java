/*
 * Base fragment that owns a Hilt component and injects the concrete
 * DeliveryPaymentMethodListBottomSheetFragment once, on first attach. The component is built
 * lazily under componentLock. The fragment's context and layout inflater are wrapped in a
 * ComponentContextWrapper tied to this fragment. Both onAttach overloads share the injected flag,
 * so whichever runs first injects and the other only sets up the wrapper.
 */
package app.payment.delivery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import app.hilt.context.ContextFixUtil;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import app.paymentmethodlist.PaymentMethodListFragment;
import app.paymentmethodlist.PaymentMethodListViewModel;

import app.hilt.lifecycle.ViewModelFactories;

public abstract class InjectableDeliveryPaymentMethodListFragment<T extends PaymentMethodListViewModel> extends PaymentMethodListFragment<T> implements GeneratedComponent {

    public ComponentContextWrapper componentManager;

    public boolean disableGetContextFix;

    public volatile ComponentManager component;

    public final Object componentLock;

    public boolean injected;
    public InjectableDeliveryPaymentMethodListFragment(Class<T> class1) {
        super(class1);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the recheck under componentLock means
        // concurrent first calls build only one ComponentManager.
        if (this.component == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.getComponent();
    }

    /**
     * Creates the wrapper only once, from the host context at that moment, so it must run after
     * attach has supplied one; later calls keep the first wrapper.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached this returns null, unless ContextFixUtil reported the fix disabled; in
        // that case the cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((DeliveryPaymentMethodListInjector) generatedComponent()).inject((DeliveryPaymentMethodListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper as their context, so lookups made from them reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentManager = this.componentManager;
        // The first attach passes because no wrapper exists yet; any later attach must come from
        // the same activity the wrapper was built on.
        Preconditions2.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((DeliveryPaymentMethodListInjector) generatedComponent()).inject((DeliveryPaymentMethodListBottomSheetFragment) this);
        }
    }
}
