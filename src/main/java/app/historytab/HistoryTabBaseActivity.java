/*
 * Sets up HistoryActivity's dependency wiring. componentManager() makes the
 * ActivityComponentManager once, and generatedComponent() and onCreate both read through it. The
 * context listener injects the activity through that component before it is used. Between onCreate
 * and onDestroy, the saved-state holder carries the default view model creation extras.
 */
package historytab;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;

import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.internal.GeneratedComponent;

/**
 * Base for HistoryActivity that builds its component lazily, injects members on first context, and
 * supplies the view model factory.
 */
public abstract class HistoryTabBaseActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {
    public SavedStateHandleHolder extrasHolder;
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HistoryTabBaseActivity() {
        // The raw Class cast is how HistoryTabViewModel's class passes as Class<T> for the generic
        // T.
        super((Class<T>) (Class) HistoryTabViewModel.class);
        // The flag keeps injection to once even if the listener fires again.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((HistoryActivityInjector) generatedComponent()).injectHistory((HistoryActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both saw null still build only
                // one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a generated application component, extrasHolder stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof GeneratedComponent) {
            SavedStateHandleHolder contextHolder = componentManager().getSavedStateHandleHolder();
            this.extrasHolder = contextHolder;
            if (contextHolder.needsExtras()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder contextHolder = this.extrasHolder;
        if (contextHolder != null) {
            // Drops the extras on destroy so the holder no longer references them.
            contextHolder.extras = null;
        }
    }
}
