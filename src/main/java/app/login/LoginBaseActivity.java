/*
 * Base activity for the login screen that ties it to a generated dependency component. The
 * constructor registers an ActivityInjectionListener, and both generatedComponent() and the
 * view-model factory go through one lazily built ActivityComponentManager. onCreate hands the
 * default view-model creation extras to the manager's SavedStateHandleHolder when it asks for
 * them, and onDestroy clears them.
 */
package app.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;

public abstract class LoginBaseActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {
    /**
     * volatile lets a thread that reads the manager outside the lock see it fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder extrasHolder;

    public final Object lock = new Object();
    /**
     * Read and set by ActivityInjectionListener so injection runs only once.
     */
    public boolean injected = false;

    public LoginBaseActivity() {
        // The view-model class is always LoginViewModel, whatever T is, through an unchecked cast.
        super((Class<T>) (Class) LoginViewModel.class);
        // The cast needs every instance to be a LoginActivity; any other subclass fails here with
        // ClassCastException.
        addOnContextAvailableListener(new ActivityInjectionListener((LoginActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked locking so the component manager is created only once.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

        if (getApplication() instanceof GeneratedComponent) {
            // Extras are set only when the application is a GeneratedComponent.
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
            if (extrasHolder.needsExtras()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate skipped it because the application isn't a
        // GeneratedComponent, hence the check.
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }
}
