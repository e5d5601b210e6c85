/*
 * Base for the bottom sheet ElnoViaRatingFragment that creates its dependency component lazily,
 * wraps its context and inflater in a component-aware wrapper, and injects the concrete fragment
 * once on first attach. Shared state across the two onAttach overloads, namely the wrapper and the
 * injected flag, means the first to run creates the wrapper and injects while the second skips
 * injection.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class ElnoViaRatingBaseFragment<T extends RatingViewModel> extends ComposeBottomSheetFragment<T> implements GeneratedComponent {

    /**
    * The constructor for a {@link ElnoViaRatingBaseFragment}.
    *
    * @param viewModelClazz the view model class
    */
    public ElnoViaRatingBaseFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // The inner check under the lock keeps two threads that both saw null from
                // creating two managers.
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
            // Fixed when the wrapper is created; getContext uses it to keep returning the wrapper
            // when the base context is null.
            contextInjected = ContextFixUtil.hasFixedContext(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Only the combination of no base context and contextInjected false yields null.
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
            // Flipped before injection, so repeated attach calls do not inject again; the cast
            // needs this instance to be an ElnoViaRatingFragment.
            injected = true;
            ((ElnoViaRatingInjector) generatedComponent()).injectElnoVia((ElnoViaRatingFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater for the cloned inflater's context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = componentManager;
        // Reattaching to an activity other than the one the existing wrapper unwraps to makes
        // checkState fail.
        Preconditions2.checkState(
            componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
          injected = true;
          ((ElnoViaRatingInjector) generatedComponent()).injectElnoVia((ElnoViaRatingFragment) this);
        }
    }

    /**
     * Lock used only when creating generatedComponent.
     */
    public final Object componentLock = new Object();

    public ComponentContextWrapper componentManager;

    /**
     * Volatile so the unlocked first read sees a completed manager.
     */
    public volatile ComponentManager generatedComponent = null;

    public boolean injected = false;

    public boolean contextInjected;
}
