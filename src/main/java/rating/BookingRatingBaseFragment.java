/*
 * Base for the bottom sheet BookingRatingFragment that builds its dependency component on first
 * use, exposes a component-aware wrapper as its context and inflater context, and injects the
 * concrete fragment during the first onAttach. The two onAttach overloads share the wrapper and
 * the injected flag, so the first to run does the work and the second only repeats the checks.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class BookingRatingBaseFragment<T extends RatingViewModel> extends ComposeBottomSheetFragment<T> implements GeneratedComponent {

    /**
    * The constructor for a {@link BookingRatingBaseFragment}.
    *
    * @param viewModelClazz the view model class
    */
    public BookingRatingBaseFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so racing threads end up with one manager between
                // them.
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
            // Decided once, when the wrapper is made; it keeps getContext returning the wrapper
            // after the base context becomes null.
            contextInjected = ContextFixUtil.hasFixedContext(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Null only when the base context is missing and contextInjected is false, such as before
        // any attach.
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
            // The flag is set ahead of injection so a second attach does not inject again; the
            // cast requires the subclass to be BookingRatingFragment.
            injected = true;
            ((BookingRatingInjector) generatedComponent()).injectBookingRating((BookingRatingFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper per call, rather than componentManager, becomes the clone's context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = componentManager;
        // If a wrapper was already built, the activity passed now must be the one it unwraps to,
        // or checkState throws.
        Preconditions2.checkState(
            componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
          injected = true;
          ((BookingRatingInjector) generatedComponent()).injectBookingRating((BookingRatingFragment) this);
        }
    }

    /**
     * Lock for the double-checked creation of generatedComponent.
     */
    public final Object componentLock = new Object();

    public ComponentContextWrapper componentManager;

    /**
     * Volatile so a manager assigned under the lock is visible to the unlocked check.
     */
    public volatile ComponentManager generatedComponent = null;

    public boolean injected = false;

    public boolean contextInjected;
}
