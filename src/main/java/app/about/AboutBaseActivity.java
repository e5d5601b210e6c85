/*
 * Base for AboutActivity that ties it to AboutViewModel and wires dependency injection. The
 * constructor registers a listener that injects the activity once its context exists, and
 * componentManager builds the per-activity component on first use. HiltViewModelFactory wraps the
 * default view model factory. Creation extras are put into the saved-state holder in onCreate and
 * cleared again in onDestroy.
 */
package app.about;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;

import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.internal.GeneratedComponent;

public abstract class AboutBaseActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {
    public SavedStateHandleHolder extrasHolder;
    /**
     * volatile lets componentManager() read this field outside the lock and still see a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AboutBaseActivity() {
        super((Class<T>) (Class) AboutViewModel.class);
        addOnContextAvailableListener(new AboutInjectListener((AboutActivity) this));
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
                // The field is checked again inside the lock, so two threads that both pass the
                // first check still create only one manager.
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
        if (getApplication() instanceof GeneratedComponent) {
            SavedStateHandleHolder contextHolder = componentManager().getSavedStateHandleHolder();
            this.extrasHolder = contextHolder;
            // Extras are copied only when the Application is itself a GeneratedComponent and the
            // holder reports that it needs them.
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
            contextHolder.extras = null;
        }
    }
}
