/*
 * Wires injection into the profile screen. The constructor registers an injection listener, and
 * the component manager is created on first use. Creation extras are placed on the manager's
 * holder in onCreate and cleared in onDestroy. The holder is assigned only when the application is
 * a GeneratedComponent, so that condition also controls the release step.
 */
package app.profile.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;
import app.hilt.internal.GeneratedComponent;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.payment.presentation.ManagePaymentMethodsInjectionListener;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;

/**
 * Base for ProfileActivity that lazily creates its activity component manager and hands
 * the view model creation extras to the component's context holder.
 */
public abstract class ComponentActivityBase<T extends BaseViewModel> extends BaseActivity<T>
    implements GeneratedComponent {
  /**
   * This field is volatile so the unsynchronized first null check in getComponentManager sees a
   * fully constructed manager published by another thread.
   */
  public volatile ActivityComponentManager componentManagerInstance;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public SavedStateHandleHolder activityComponentHolder;
  public ComponentActivityBase() {
    // The raw double cast lets ProfileViewModel.class pass as Class<T> whatever T is.
    super((Class<T>) (Class) ProfileViewModel.class);
    // Casting this to ProfileActivity means that any subclass other than ProfileActivity fails
    // during construction with ClassCastException.
    addOnContextAvailableListener(new ManagePaymentMethodsInjectionListener((ProfileActivity) this, 1));
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManagerInstance == null) {
      synchronized(componentLock) {
        // The check is repeated under the lock, so two threads that both pass the first check
        // still create only one manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponent) {
      // The holder is only fetched after super.onCreate has run.
      this.activityComponentHolder = this.getComponentManager().getSavedStateHandleHolder();
      if(activityComponentHolder.needsExtras()){
          // Extras are only stored while the holder has none yet.
          activityComponentHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is null when the application is not a GeneratedComponent, because onCreate then
    // never assigned it.
    if (activityComponentHolder != null) {
      activityComponentHolder.extras = null;
    }
  }
}
