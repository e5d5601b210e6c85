/*
 * Base for SettingsActivity that sets up dependency injection and ViewModel creation. The
 * constructor registers an InjectOnContextListener, so injection runs when the first context
 * becomes available. Both that injection and generatedComponent go through one
 * ActivityComponentManager, created lazily. The default ViewModel factory is wrapped by
 * HiltViewModelFactory. In onCreate, when the application is itself a GeneratedComponent, the
 * manager's SavedStateHandleHolder receives the default creation extras if it needs them, and
 * onDestroy clears them again.
 */
package app.hilt.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

import app.hilt.internal.GeneratedComponent;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class GeneratedSettingsActivityBase<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {
    public SavedStateHandleHolder componentManager;
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    /**
     * Set to true by InjectOnContextListener just before injecting, which keeps injection to a
     * single run.
     */
    public boolean injected = false;

    public GeneratedSettingsActivityBase() {
        super((Class<T>) (Class) AppViewModelFactory.class);
        // The cast means any subclass other than SettingsActivity fails with ClassCastException
        // while it is being constructed.
        addOnContextAvailableListener(new InjectOnContextListener((SettingsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponent() {
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so two threads that both passed the first check
                // still create only one manager.
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponent, componentManager stays null, which is
        // why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponent) {
            this.componentManager = getActivityComponent().getSavedStateHandleHolder();
            if (this.componentManager.needsExtras()) {
                this.componentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder contextHolder = this.componentManager;
        if (contextHolder != null) {
            // Drops the holder's reference to the creation extras once the activity is destroyed.
            contextHolder.extras = null;
        }
    }
}
