/*
 * Makes the custom cancellation-reason dialog of a ride under way injectable. The first caller of
 * generatedComponent creates the component manager, and every later caller reuses it. getContext
 * and onGetLayoutInflater return wrappers bound to that manager's component. Whichever onAttach
 * overload runs first casts the instance to
 * DriverDetailsCustomCancellationReasonBottomSheetFragment and injects it through
 * DriverDetailsCustomCancellationReasonInjector.
 */
package driverreasons;

import app.cancelreason.BaseCancellationReasonViewModel;
import app.cancelreason.ViewModelDialogFragment;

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

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment;

/**
 * Hilt base of the custom cancellation reason of a ride under way (written in the generated form of
 * the assigning-driver custom reason's base): lazy component, wrapped context, one-time injection.
 */
public abstract class DriverDetailsCustomCancellationReasonBase<T extends BaseCancellationReasonViewModel> extends ViewModelDialogFragment<T> implements GeneratedComponent {
    /**
     * Created by initContext and then kept; a later attach is checked against the activity it
     * unwraps to.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * While true, getContext answers with the wrapper instead of null once the platform context is
     * gone.
     */
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set ahead of inject so the dialog is injected at most once, whichever attach path runs.
     */
    public boolean injected = false;

    public DriverDetailsCustomCancellationReasonBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only threads that see null take the lock, and the second null test
        // inside it leaves exactly one manager.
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
            // Taken from the context at the first wrap; for example, false makes getContext return
            // null again after detach.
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
        // Hands the platform's default factory to HiltViewModelFactory, whose result builds this
        // dialog's view models.
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The cast below requires this instance to be a
        // DriverDetailsCustomCancellationReasonBottomSheetFragment; any other subclass throws a
        // ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsCustomCancellationReasonInjector) generatedComponent()).inject((DriverDetailsCustomCancellationReasonBottomSheetFragment) this);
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
        // The wrapper is null on a first attach, so canAttach stays true; it turns false only when
        // an existing wrapper unwraps to a different activity.
        if (!(this.contextWrapper == null || ComponentManager.unwrapActivity(this.contextWrapper) == activity)) {
            canAttach = false;
        }
        // Checked before initContext, so the comparison uses the wrapper from an earlier attach.
        Preconditions2.check(canAttach, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsCustomCancellationReasonInjector) generatedComponent()).inject((DriverDetailsCustomCancellationReasonBottomSheetFragment) this);
        }
    }
}
