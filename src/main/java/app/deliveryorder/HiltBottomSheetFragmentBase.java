/*
 * Base for the delivery date bottom sheet that attaches a dependency component to the fragment.
 * The component manager is created lazily on first request, and the fragment's context is wrapped
 * once in a ComponentContextWrapper. Injection into the concrete DeliveryDateBottomSheetFragment
 * runs once, on whichever onAttach overload is called first.
 */
package app.deliveryorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;

import app.booking.datetimeselect.BaseDateTimeDialogFragment;
import app.booking.datetimeselect.DateTimeViewModelBase;

import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.ViewModelFactories;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class HiltBottomSheetFragmentBase<T extends DateTimeViewModelBase> extends BaseDateTimeDialogFragment<T> implements GeneratedComponent {

    /**
     * Created on first need by initContext and then reused. getContext returns it in place of the
     * raw host context.
     */
    public ComponentContextWrapper contextWrapper;

    public boolean contextInjected;

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that, if both onAttach overloads run, only the first one injects.
     */
    public boolean injectedOnAttach = false;

    public HiltBottomSheetFragmentBase(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the volatile read skips the lock once the manager exists, and the second
        // check under the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.getComponent();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextFixUtil.isFixed(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, and unless contextInjected was set, null is
        // returned rather than a wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injectedOnAttach) {
            // The casts require the component to be a DeliveryDateBottomSheetInjector and the
            // concrete subclass to be a DeliveryDateBottomSheetFragment; otherwise a
            // ClassCastException is thrown.
            this.injectedOnAttach = true;
            ((DeliveryDateBottomSheetInjector) generatedComponent()).injectDeliveryDateSheet((DeliveryDateBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps the inflater and this fragment, rather than the
        // plain host context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        boolean sameContext = true;
        // The state check fails if a wrapper from an earlier attach wraps a different activity.
        // The first attach, with no wrapper yet, always passes.
        if (componentContextWrapper != null && ComponentManager.unwrap(componentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions2.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((DeliveryDateBottomSheetInjector) generatedComponent()).injectDeliveryDateSheet((DeliveryDateBottomSheetFragment) this);
        }
    }
}
