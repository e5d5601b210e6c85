/*
 * Ties a booking fragment to a generated dependency component. It lazily builds a component
 * manager and wraps the fragment's context and layout inflater so they carry that component. It
 * supplies a view-model factory built over the default one and injects dependencies once, on the
 * first attach. Injection casts this fragment to PendingElnoViaFragment, so any other subclass
 * fails at attach with ClassCastException.
 */
package app.elnovia.pending;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class HiltBaseFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper hiltContext;
    public boolean contextReady;
    /**
     * Created on first use by double-checked locking on lock; the field is volatile so other
     * threads see the fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the underlying context is null and contextReady is false;
        // otherwise the wrapper, created on demand, is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory is layered over the superclass's default factory.
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltBaseFragment(Class<T> cls) {
        super(cls);
    }

    /**
     * Builds the wrapper only once, so later calls keep the first wrapper and the contextReady
     * value computed with it.
     */
    public final void initHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextFixUtil.isFixed(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        // dependencies are injected only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((PendingElnoViaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(state);
        // Each inflater is cloned with a fresh wrapper so the views it inflates see a context tied
        // to this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails if the existing wrapper belongs to a different activity than this one;
        // the first attach passes because hiltContext is still null.
        Preconditions2.check(this.hiltContext == null || ComponentManager.getActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((PendingElnoViaFragment) this);
        }
    }
}
