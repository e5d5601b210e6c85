/*
 * Ties a dependency-injection component to a screen fragment's lifecycle. On attach it wraps the
 * host context, then lazily builds the component and injects the fragment through
 * FavouritesListInjector, at most once. getContext and onGetLayoutInflater hand out contexts
 * wrapped with this fragment, and the default ViewModel factory goes through HiltViewModelFactory.
 * The subclass must be a FavouritesListFragment, or the cast in onAttach throws.
 */
package app.favourites.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;

import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;

/** @noinspection deprecation */
public abstract class BaseHiltFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper componentManager;
    /**
     * Set once when the wrapper is built; while true, getContext keeps returning the wrapper even
     * after the host context has become null.
     */
    public boolean contextReady;
    public volatile ComponentManager generatedComponentCache;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltFragment(Class<T> cls) {
        super(cls);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentCache == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a ComponentManager; the volatile field makes the built instance visible to
            // them.
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new ComponentManager(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, both conditions hold and null is returned, as for an unattached fragment;
        // otherwise the wrapper is created on demand and returned in place of the raw context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new ComponentContextWrapper(context, this);
            contextReady = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        ensureComponentManager();
        // The flag is set before inject, so the other onAttach overload or a repeated attach skips
        // injection.
        if (!injected) {
            injected = true;
            ((FavouritesListInjector) generatedComponent()).inject((FavouritesListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    /** @noinspection deprecation*/
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentManager;
        // If a wrapper already exists, its activity must be the one now attaching; a different
        // activity means the instance was kept across activities, and checkState fails with this
        // message.
        Preconditions.checkState((contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FavouritesListInjector) generatedComponent()).inject((FavouritesListFragment) this);
        }
    }
}
