/*
 * Base activity for the manage-favourites flow. It creates its component manager lazily and
 * injects itself through ManageFavouritesFlowContextListener once a context exists. It routes
 * view-model creation through HiltViewModelFactory, passes the default creation extras to the
 * saved-state holder in onCreate, and nulls them in onDestroy.
 */
package favourites.flow;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.favourites.inject.ManageFavouritesViewModelFactory;

import app.ui.common.BaseActivity;

import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;

public abstract class ManageFavouritesFlowActivityBase<T extends BaseViewModel>
        extends BaseActivity<T> implements GeneratedComponent {
    /**
     * Null unless onCreate ran with an application that is a GeneratedComponent; onDestroy
     * tolerates the null case.
     */
    public SavedStateHandleHolder creationExtrasHolder;

    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * ManageFavouritesFlowContextListener sets this on the first context-available callback, so
     * injection runs at most once.
     */
    public boolean injected = false;

    public ManageFavouritesFlowActivityBase() {
        // ManageFavouritesViewModelFactory's class is handed to BaseActivity through an unchecked
        // cast to Class<T>.
        super((Class<T>) (Class) ManageFavouritesViewModelFactory.class);
        addOnContextAvailableListener(new ManageFavouritesFlowContextListener((ManageFavouritesFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // HiltViewModelFactory.getActivityFactory receives this activity and the superclass's
        // default factory.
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

        // Without a generated-component application no holder is fetched, and creationExtrasHolder
        // stays null.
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
            // Releases the creation extras held for this activity once it is destroyed.
            creationExtrasHolder.extras = null;
        }
    }
}
