/*
 * Base for the tips activity. It registers injection to run once a context is available and lazily
 * builds an ActivityComponentManager. Between onCreate and onDestroy it hands view-model creation
 * extras to the manager's SavedStateHandleHolder.
 */
package app.tips;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.internal.GeneratedComponent;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

public abstract class HiltTipsActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHolder;

    public HiltTipsActivity() {
        super((Class<T>) (Class) TipOptionsViewModelFactory.class);
        // The listener casts this to TipsActivity, so a subclass must be that activity.
        addOnContextAvailableListener(new TipsActivityContextListener((TipsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field, so concurrent callers share one manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application itself exposes a component, and extras
        // are stored only if the holder asks for them. Otherwise savedStateHolder stays null and
        // onDestroy skips it.
        if (getApplication() instanceof GeneratedComponent) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = holder;
            if (holder.needsExtras()) {
                this.savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            // Clearing the extras stops the holder from keeping this destroyed activity's creation
            // extras.
            holder.extras = null;
        }
    }
}
