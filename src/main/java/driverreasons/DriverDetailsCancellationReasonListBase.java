/*
 * Lets the driver details cancellation-reason sheet take part in dependency injection.
 * generatedComponent builds a single component manager on first demand. getContext and the layout
 * inflater hand out wrappers that tie lookups to that component. The first onAttach to run injects
 * the concrete sheet through DriverDetailsCancellationReasonListInjector. initContext must run
 * before the wrapper is read, which getContext and both onAttach methods see to.
 */
package driverreasons;

import app.cancelreason.CancellationReasonBottomSheet;
import app.cancelreason.CancellationReasonListViewModel;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment;

/**
 * Base that wires Hilt injection into the driver details cancellation-reason sheet: a lazily built component, a wrapped context
 * and one-time injection on attach.
 */
public abstract class DriverDetailsCancellationReasonListBase<T extends CancellationReasonListViewModel> extends CancellationReasonBottomSheet<T> implements GeneratedComponent {
    /**
     * Null until initContext runs; once set it is kept, and onAttach(Activity) compares its
     * activity with each new host.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even after the platform context turns null.
     */
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject, so neither the other onAttach overload nor a later attach repeats the
     * injection.
     */
    public boolean injected = false;

    public DriverDetailsCancellationReasonListBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read avoids the lock once the manager exists, and the
        // locked read keeps two racing threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // Read once, at the first wrap; when false, a detached sheet's getContext goes back to
            // returning null.
            this.contextInjected = ContextFixUtil.isFixed(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the platform's default factory to HiltViewModelFactory, whose result is the
        // factory this sheet's view models are built from.
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The cast below holds only when this instance is a
        // DriverDetailsCancellationReasonListBottomSheetFragment; any other subclass fails here
        // with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsCancellationReasonListInjector) generatedComponent()).inject((DriverDetailsCancellationReasonListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean canAttach = true;
        super.onAttach(activity);
        // canAttach turns false only when a wrapper already exists and unwraps to an activity
        // other than the one now attaching; a first attach has no wrapper yet and passes.
        if (!(this.contextWrapper == null || ComponentManager.unwrapActivity(this.contextWrapper) == activity)) {
            canAttach = false;
        }
        // Runs before initContext, so the wrapper tested is one left from an earlier attach, never
        // one made for this activity.
        Preconditions2.check(canAttach, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsCancellationReasonListInjector) generatedComponent()).inject((DriverDetailsCancellationReasonListBottomSheetFragment) this);
        }
    }
}
