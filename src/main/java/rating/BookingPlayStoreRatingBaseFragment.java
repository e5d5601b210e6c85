/*
 * Base for BookingPlayStoreRatingDialogFragment that lazily creates its dependency component,
 * substitutes a component-aware wrapper for its context and for the inflater it returns, and
 * performs member injection once on first attach. Both onAttach overloads go through
 * ensureComponentManager and the shared injected flag, so injection happens in whichever runs
 * first, and the activity overload also checks that a reattach targets the same activity.
 */
package rating;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class BookingPlayStoreRatingBaseFragment<T extends PlayStoreRatingViewModel> extends AbstractRatingDialog<T> implements GeneratedComponent {

    /**
    * The constructor for a {@link BookingPlayStoreRatingBaseFragment}.
    *
    * @param viewModelClazz the view model class
    */
    public BookingPlayStoreRatingBaseFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            // Double-checked locking: the outer check avoids the lock once the manager exists, the
            // inner one prevents a second manager when two threads race.
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.getComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            // Set at the same moment as the wrapper and not updated afterwards; getContext
            // consults it when the base context is null.
            contextInjected = ContextFixUtil.hasFixedContext(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Null is returned only when the base context is missing and contextInjected is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // Marked before the injector call so no later attach on this instance injects again;
            // the cast fails unless the subclass is BookingPlayStoreRatingDialogFragment.
            injected = true;
            ((BookingPlayStoreRatingInjector) generatedComponent()).injectPlayStoreRating((BookingPlayStoreRatingDialogFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new wrapper, so inflated views see the component-aware
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = componentManager;
        // An existing wrapper must unwrap to the activity now being attached; a different activity
        // makes checkState fail.
        Preconditions2.checkState(
            componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
          injected = true;
          ((BookingPlayStoreRatingInjector) generatedComponent()).injectPlayStoreRating((BookingPlayStoreRatingDialogFragment) this);
        }
    }

    /**
     * Monitor for the lazy, double-checked creation of generatedComponent.
     */
    public final Object componentLock = new Object();

    public ComponentContextWrapper componentManager;

    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager generatedComponent = null;

    public boolean injected = false;

    public boolean contextInjected;
}
