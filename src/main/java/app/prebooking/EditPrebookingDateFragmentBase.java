/*
 * Hilt support for the edit-prebooking date dialog: it wraps the fragment's context around its
 * component, supplies a Hilt-aware view-model factory and injects members once. Injection happens
 * in whichever onAttach overload runs first, after the wrapped context exists, through a
 * ComponentManager built on first request. The injected flag stops a second injection. Contexts
 * returned by getContext and used by onGetLayoutInflater route lookups through this fragment's
 * component.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.datetimeselect.BaseDateTimeDialogFragment;
import app.booking.datetimeselect.DateTimeViewModelBase;
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class EditPrebookingDateFragmentBase<T extends DateTimeViewModelBase> extends BaseDateTimeDialogFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper hiltContext;
    public boolean contextReady;
    /**
     * volatile, so a thread that skips the lock in generatedComponent still sees the fully
     * constructed manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditPrebookingDateFragmentBase(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Idempotent: the wrapper and the fix flag are set on the first call only and are never
     * refreshed.
     */
    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the fix flag is false; otherwise
        // the wrapper is returned, created on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        // The cast requires an EditPrebookingConfirmationDateFragment. The flag is set before
        // injecting, so a failing injection is not retried.
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingDateInjector) generatedComponent()).injectDateFragment((EditPrebookingConfirmationDateFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext.cloneInContext(new ComponentContextWrapper(cloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Compares the activity found from the cached wrapper with the new one. A mismatch fails
        // the precondition because this fragment must not be retained across activities.
        if (this.hiltContext != null && ComponentManager.findActivity(this.hiltContext) != activity) {
            z = false;
        }
        Preconditions.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingDateInjector) generatedComponent()).injectDateFragment((EditPrebookingConfirmationDateFragment) this);
        }
    }
}
