/*
 * Backs the manage-favourites address fragment with lazy component creation, a
 * ComponentContextWrapper-based context and a single dependency injection. The first onAttach to
 * run builds the wrapper via ensureComponentManager, sets injected, and calls injectManageAddress
 * on the component obtained from generatedComponent(). Later attaches reuse that wrapper, and
 * onAttach(Activity) rejects an activity that differs from the one it wraps.
 */
package app.favourites.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.favourites.edit2.BaseFavouriteFragment;
import app.favourites.edit2.BaseFavouriteViewModel;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.ViewModelFactories;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment;

public abstract class ManageFavouritesAddressHiltBase<T extends BaseFavouriteViewModel> extends BaseFavouriteFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper viewContext;
    public boolean isHiltContext;
    /**
     * Volatile, so a manager published by one thread is fully visible to others that read it
     * outside componentLock.
     */
    public volatile ComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ManageFavouritesAddressHiltBase(Class<T> cls) {
        super(cls);
    }

    /**
     * Guarded by the null check, so isHiltContext is decided once, from the context present at
     * first attach.
     */
    public final void ensureComponentManager() {
        if (this.viewContext == null) {
            Context _context = super.getContext();
            this.viewContext = new ComponentContextWrapper(_context, this);
            this.isHiltContext = ContextFixUtil.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: a fragment that was never attached has no context and isHiltContext false, so
        // null is returned; once attached, it returns the same wrapper on every call.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.viewContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelFactories.forFragment receives this fragment and the superclass default
        // factory, and its result becomes the default.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Dependencies are injected only once per instance
        if (!this.injected) {
            // Flipped before injection, so a second onAttach call from either overload does not
            // inject again.
            this.injected = true;
            ((ManageFavouritesAddressInjector) generatedComponent()).injectManageAddress((ManageFavouritesFlowAddFavouriteAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call builds a new wrapper around the inflater and clones the inflater with it, so
        // inflated views receive a wrapped context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.viewContext;
        boolean sameContext = false;
        if (contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity) {
            sameContext = true;
        }
        // The check gets false only when a wrapper exists and unwraps to an activity other than
        // the one now attaching.
        Preconditions2.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ManageFavouritesAddressInjector) generatedComponent()).injectManageAddress((ManageFavouritesFlowAddFavouriteAddressFragment) this);
        }
    }
}
