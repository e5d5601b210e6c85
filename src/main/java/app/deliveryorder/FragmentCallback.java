/*
 * Routes one-argument callbacks from several screens by variant: a delivery order event, a
 * favourites list notice, a validity flag that starts or stops a prebooking task runner, and an
 * offer confirmation flag.
 */
package app.deliveryorder;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import kotlin.Unit;
import coroutines.Launcher;
import app.core.Event;
import kotlin.jvm.functions.Function1;
import app.booking.offer.OfferViewModel;
import app.prebooking.EditPrebookingViewModel;
import app.ui.common.NoButtonStyle;
import tasks.TaskRunner;
import tasks.TaskRunnerCallback;
import tasks.TaskRunnerJob;

public final class FragmentCallback implements Function1 {
  public final int variant;
  public final Object target;

  public FragmentCallback(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        // Only a non-null Holder from getContentIfNotHandled triggers the view model's order
        // handling. A null result is ignored.
        Holder holderWrapForRxJava = (Holder) ((Event) obj).getContentIfNotHandled();
        if (holderWrapForRxJava != null) {
            ((DeliveryOrderFragment) this.target).getViewModel().handleOrderEvent();
        }
        return Unit.INSTANCE;
      case 1:
        ((FavouritesListViewModel) this.target).events.postValue(new Event<>(NoButtonStyle.NONE));
        return Unit.INSTANCE;
      case 2:
        boolean isValid = ((Boolean) obj).booleanValue();
        TaskRunner taskRunner = ((EditPrebookingViewModel) this.target).taskRunner;
        if (isValid) {
            TaskRunnerCallback onSuccess = new TaskRunnerCallback(taskRunner, 0);
            // getAndSet(true) claims the running flag atomically, so two valid signals in a row
            // launch just one job. The first sees false and launches; the second sees true and
            // does nothing.
            if (!taskRunner.running.getAndSet(true)) {
                TaskRunnerJob job = new TaskRunnerJob(onSuccess, taskRunner, null);
                Launcher.launch(taskRunner.scope, null, null, job, 3);
            }
        } else if (taskRunner.running.get()) {
            taskRunner.stop();
        }
        return Unit.INSTANCE;
      default:
        ((OfferViewModel) this.target).setConfirmationRequired(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
  }
}
