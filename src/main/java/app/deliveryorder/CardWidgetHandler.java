/*
 * Bridges two-argument callbacks to a delivery form or to a card widget, chosen by variant.
 * Variant 0 passes a String on as the driver note. Any other variant takes a LifecycleOwner and a
 * CardWidgetModel, syncs the widget's current value into the model, and then starts work in the
 * owner's lifecycle scope.
 */
package app.deliveryorder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.stripe.android.view.CardMultilineWidget;

import cardwidget.CardWidgetModel;
import cardwidget.CardWidgetModelJob;
import kotlin.Unit;
import coroutines.Launcher;
import kotlin.jvm.functions.Function2;
import reflection.PropertyReference;

public final class CardWidgetHandler implements Function2 {
  public final int variant;
  public final Object target;

  public CardWidgetHandler(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        String name = (String) obj;
        ((DeliveryOrderViewModel) this.target).setDriverNote(name);
        return Unit.INSTANCE;
      default:
        LifecycleOwner owner = (LifecycleOwner) obj;
        CardWidgetModel viewModel = (CardWidgetModel) obj2;
        PropertyReference<Object>[] properties = CardMultilineWidget.K;
        CardMultilineWidget widget = (CardMultilineWidget) this.target;
        // A null value skips the sync. Because lastValue is set before the job launches, a second
        // call with the same value, say "4242", finds it equal and starts no new job.
        String value = widget.C_3;
        // Only push the widget value to the model when it changed.
        if (value != null && !value.equals(viewModel.lastValue)) {
            viewModel.lastValue = widget.C_3;
            CardWidgetModelJob job = new CardWidgetModelJob(viewModel, null);
            Launcher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.workContext, null, job, 2);
        }
        // Runs on every non-zero variant call, whether or not the value changed.
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                new CardMultilineWidget.a(owner, viewModel.stateFlow, null, widget), 3);
        return Unit.INSTANCE;
    }
  }
}
