/*
 * Base for the coupon-flow activity that connects it to generated dependency injection. The
 * constructor registers an injector that runs once a context is available. The component manager
 * is created lazily under double-checked locking. onCreate obtains the saved-state holder and
 * gives it the default view-model creation extras when it needs them, and onDestroy clears those
 * extras.
 */
package app.factory;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;
import app.hilt.internal.GeneratedComponent;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class InjectableCouponsActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {
    public SavedStateHandleHolder componentManagerFactory;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableCouponsActivity() {
        super((Class<T>) (Class) ApplicationViewModelFactory.class);
        // The cast requires every concrete subclass to be a ManageCouponsFlowActivity; otherwise
        // construction throws ClassCastException.
        addOnContextAvailableListener(new ManageCouponsActivityInjector((ManageCouponsFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field, together with a second null check under componentLock, makes
        // concurrent callers share a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application itself is a generated component.
        // Otherwise componentManagerFactory stays null and onDestroy skips the clearing.
        if (getApplication() instanceof GeneratedComponent) {
            SavedStateHandleHolder c = getComponentManager().getSavedStateHandleHolder();
            componentManagerFactory = c;
            if (c.needsExtras()) {
                componentManagerFactory.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentManagerFactory = this.componentManagerFactory;
        if (componentManagerFactory != null) {
            componentManagerFactory.extras = null;
        }
    }
}
