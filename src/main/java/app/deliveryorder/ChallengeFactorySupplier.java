/*
 * Variant 0 tracks an analytics event and checks the pickup address, delivery address and name
 * fields. A field whose text is null or empty is marked as in error, and the errors are written
 * into the form state atomically. The order submission is launched on the IO dispatcher only when
 * no field failed. Variants 1, 2 and 3 run a wrapped callback, switch an offer screen to its retry
 * state, or build a ChallengeComponent for a challenge activity.
 */
package app.deliveryorder;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import analytics.DeliveryOrderDefaultEvent;
import analytics.DeliveryOrderPaymentEvent;
import challengeui.ChallengeComponent;
import challengeui.SettingsProvider;
import config.ChallengeSettings;
import core.NoMatchingBranchException;
import kotlin.Unit;
import coroutines.DispatcherRegistry;
import coroutines.Launcher;
import flows.MutableStateHolder;
import kotlin.jvm.functions.Function0;
import app.booking.offer.OfferViewModel;
import app.ui.common.ViewModelAnalyticsKt;
import resources.ViewModelStrings;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import scheduling.SchedulerDispatcher;
import tracking.TrackedEvent;
import app.coupon.model.InputFieldModel;

/**
 * Multi-purpose Function0. Variant 0 validates and submits the delivery order form, and the others
 * serve unrelated screens.
 */
public final class ChallengeFactorySupplier implements Function0 {
  public final int variant;
  public final Object target;

  public ChallengeFactorySupplier(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Declared outside the switch with 0 as its starting value, so the name check below only has
    // to flip it to 1 for a blank name.
    int nameBlank = 0;
    switch (this.variant) {
      case 0: {
        DeliveryOrderViewModel viewModel = (DeliveryOrderViewModel) this.target;
        TrackedEvent event;
        // A non-null selection picks the payment event. Without a selection, or if that instance
        // were null, the default event is tracked instead.
        if (viewModel.selection == null || (event = DeliveryOrderPaymentEvent.INSTANCE) == null) {
          event = DeliveryOrderDefaultEvent.INSTANCE;
        }
        ViewModelAnalyticsKt.trackEvent(viewModel, viewModel.tracker, event);
        MutableStateHolder formState = viewModel.formState;
        String pickupText = ((DeliveryOrderFormState) formState.getValue()).pickupAddress.text;
        int pickupBlank;
        // Only null or zero-length text counts as blank. A pickup text of three spaces has length
        // 3, gets pickupBlank 0 and passes.
        if (pickupText != null && pickupText.length() != 0) {
          pickupBlank = 0;
        } else {
          pickupBlank = 1;
        }
        String pickupError;
        if (pickupBlank == 1) {
          // All three fields use the same string resource for their error message.
          pickupError = ViewModelStrings.getString(viewModel, 2131951844);
        } else {
          if (pickupBlank != 0) {
            throw new NoMatchingBranchException(0);
          }
          pickupError = null;
        }
        String deliveryText = ((DeliveryOrderFormState) formState.getValue()).deliveryAddress.text;
        int deliveryBlank;
        if (deliveryText != null && deliveryText.length() != 0) {
          deliveryBlank = 0;
        } else {
          deliveryBlank = 1;
        }
        String deliveryError;
        if (deliveryBlank == 1) {
          deliveryError = ViewModelStrings.getString(viewModel, 2131951844);
        } else {
          if (deliveryBlank != 0) {
            throw new NoMatchingBranchException(0);
          }
          deliveryError = null;
        }
        String nameText = ((DeliveryOrderFormState) formState.getValue()).name.text;
        if (nameText == null || nameText.length() == 0) {
          nameBlank = 1;
        }
        String nameError;
        if (nameBlank == 1) {
          nameError = ViewModelStrings.getString(viewModel, 2131951844);
        } else {
          if (nameBlank != 0) {
            throw new NoMatchingBranchException(0);
          }
          nameError = null;
        }
        // Retry until the field errors are stored without a concurrent state change in between.
        Object expected;
        InputFieldModel pickupAddress;
        DeliveryOrderFormState state;
        // The errors were computed once, before this loop, from earlier reads. A retry copies them
        // into the newest state without re-checking that state's text.
        do {
          Object value;
          expected = value = formState.getValue();
          // Only the three error slots change. Every other part of the state is carried over from
          // the value read in this attempt.
          state = (DeliveryOrderFormState) value;
          pickupAddress = state.pickupAddress;
        } while (!formState.compareAndSet(expected,
            DeliveryOrderFormState.copy(state,
                InputFieldModel.copy(pickupAddress, null, null, null, pickupError, false, false, null, null, 131007),
                InputFieldModel.copy(state.deliveryAddress, null, null, null, deliveryError, false, false, null, null, 131007), null,
                InputFieldModel.copy(state.name, null, null, null, nameError, false, false, null, null, 131007), false, null, null,
                116)));
        // Example: pickup "Main St", delivery "" and name "Ana" give a delivery error only, so
        // nothing is submitted and submitted keeps its old value.
        if (pickupError == null && deliveryError == null && nameError == null) {
          // Set before the launch, so the flag is already true when SubmitDeliveryOrderTask
          // starts.
          viewModel.submitted = true;
          DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
          Launcher.launch(ViewModelKt.getViewModelScope(viewModel), SchedulerDispatcher.IO, null, new SubmitDeliveryOrderTask(viewModel, null), 2);
        }
        return Unit.INSTANCE;
      }
      case 1:
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
      case 2: {
        OfferViewModel offerViewModel = (OfferViewModel) this.target;
        // Loading is cleared before the retry control is shown.
        offerViewModel.setLoading(false);
        offerViewModel.setRetryVisible(true);
        return Unit.INSTANCE;
      }
      case 3: {
        SchedulerDispatcher dispatcher = ChallengeActivity.v;
        ChallengeActivity activity = (ChallengeActivity) this.target;
        Context applicationContext = activity.getApplicationContext();
        ChallengeSettings settings = activity.m().j.l;
        SettingsProvider settingsProvider = new SettingsProvider(settings);
        // Builds the component from the application context rather than the activity, together
        // with the activity's challenge settings wrapped in a SettingsProvider.
        return new ChallengeComponent(applicationContext, settingsProvider, null, null, 252);
      }
      default:
        ((com.stripe.android.paymentsheet.t_2) this.target).P.m(com.stripe.android.paymentsheet.r_2.b_2.i);
        return Unit.INSTANCE;
    }
  }
}
