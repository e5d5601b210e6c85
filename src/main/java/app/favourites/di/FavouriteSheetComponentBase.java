/*
 * Base class for the favourite-actions sheet that sets up dependency injection for a Compose
 * fragment. It wraps the fragment's context in a ComponentContextWrapper. That wrapped context is
 * what getContext and the layout inflater hand out. The fragment's ComponentManager is created
 * lazily under a lock. On the first attach, initComponentContext runs before injection. The
 * generated component is then cast to FavouriteSheetInjector, and it injects the fragment cast to
 * FavouriteActionsBottomSheetFragment. A subclass of any other type fails that cast with
 * ClassCastException.
 */
package app.favourites.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.ui2.BaseComposeFragment;
import app.booking.ui2.DeliveryListViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.FactoryProvider;

public abstract class FavouriteSheetComponentBase<T extends DeliveryListViewModel> extends BaseComposeFragment<T> implements GeneratedComponent {

    /**
     * Wrapped context, built once by initComponentContext and returned by getContext from then on.
     */
    public ComponentContextWrapper componentManager;

    /**
     * Lock and volatile field together support the double-checked lazy creation in
     * generatedComponent.
     */
    public final Object componentLock;
    public volatile ComponentManager fragmentComponentManager;

    /**
     * Comes from ContextFixUtil.isFixDisabled. When true, getContext returns the wrapper even
     * while the framework context is null.
     */
    public boolean contextInjected;

    /**
     * Set before the injector call, so whichever onAttach overload runs second skips injection.
     */
    public boolean injectionDone;

    public FavouriteSheetComponentBase(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new ComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper. Later calls keep the old one, so a different
        // host is caught by the check in onAttach(Activity).
        if (componentManager == null) {
            Context context = super.getContext();
            FavouriteSheetComponentBase favouriteSheetComponentBase = this;
            componentManager = new ComponentContextWrapper(context, favouriteSheetComponentBase);
            contextInjected = ContextFixUtil.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless contextInjected was set by an earlier
        // initComponentContext.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // FactoryProvider.create receives this fragment and the framework's default factory. Its
        // result serves view models requested without an explicit factory.
        return FactoryProvider.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection happens at most once per instance, even though both onAttach overloads may be
        // called.
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        FavouriteSheetComponentBase favouriteSheetComponentBase = this;
        ((FavouriteSheetInjector) favouriteSheetComponentBase.generatedComponent()).injectFavouriteSheet((FavouriteActionsBottomSheetFragment) favouriteSheetComponentBase);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        FavouriteSheetComponentBase favouriteSheetComponentBase = this;
        // The inflater is cloned with a wrapper around itself, so views inflated by this fragment
        // see the component context.
        return inflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(inflaterOnGetLayoutInflater, favouriteSheetComponentBase));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails when an existing wrapper resolves to an activity other than the one now
        // attaching, meaning the same fragment instance is being reused across activities.
        Preconditions2.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        FavouriteSheetComponentBase favouriteSheetComponentBase = this;
        ((FavouriteSheetInjector) favouriteSheetComponentBase.generatedComponent()).injectFavouriteSheet((FavouriteActionsBottomSheetFragment) favouriteSheetComponentBase);
    }
}
