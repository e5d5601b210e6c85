/*
 * Base activity that wires dependency injection for the add-favourite flow. A lazily created
 * component manager supplies the generated component, and a context-available listener registered
 * in the constructor runs injection. The default view-model factory is wrapped by
 * HiltViewModelFactory. onCreate hands the default creation extras to the saved-state holder when
 * it needs them, and onDestroy clears them.
 */
package favourites.flow;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.payment.presentation.ManagePaymentMethodsInjectionListener;

import app.favourites.inject.FavouriteActionsViewModelFactory;

import app.ui.common.BaseActivity;

import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;

public abstract class AddFavouriteFlowActivityBase<T extends BaseViewModel>
        extends BaseActivity<T> implements GeneratedComponent {
    /**
     * Set in onCreate only when the application is a GeneratedComponent; otherwise it stays null,
     * which onDestroy checks for.
     */
    public SavedStateHandleHolder creationExtrasHolder;

    /**
     * Volatile so the double-checked creation in componentManager() publishes the fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public AddFavouriteFlowActivityBase() {
        // The base class receives FavouriteActionsViewModelFactory's class through an unchecked
        // cast to Class<T>.
        super((Class<T>) (Class) FavouriteActionsViewModelFactory.class);
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(
                new ManagePaymentMethodsInjectionListener((AddFavouriteFlowActivity) this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to HiltViewModelFactory.getActivityFactory and
        // returns the factory it builds.
        return HiltViewModelFactory.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the activity component manager using double-checked locking.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is fetched only when the application itself is a generated component.
        if (getApplication() instanceof GeneratedComponent) {
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();

            if (creationExtrasHolder.needsExtras()) {
                // Hand the default creation extras to the holder.
                creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            // Clearing the extras on destroy drops the holder's reference to this activity's
            // creation extras.
            creationExtrasHolder.extras = null;
        }
    }
}
