/*
 * Runs a no-argument action or returns a value, chosen by variant. The variants clear the driver
 * note, fire a dialog's optional neutral callback, invoke a nullable callback, track an offer
 * error event, or read the manage activity's launch arguments.
 */
package app.deliveryorder;

import android.content.Intent;
import android.os.Bundle;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageContract;

import analytics.events2.CoverageNativeErrorViewedEvent2;
import bundles.BundleReader;
import kotlin.Unit;
import app.dialog.events.BaseDialogEvent;
import kotlin.jvm.functions.Function0;
import app.booking.offer.OfferViewModel;
import app.ui.common.ViewModelAnalyticsKt;

public final class ManageArgsSupplier implements Function0 {
  public final int variant;
  public final Object target;

  public ManageArgsSupplier(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        ((DeliveryOrderViewModel) this.target).setDriverNote("");
        return Unit.INSTANCE;
      case 1:
        Function0<UnitValue> onNeutral = ((BaseDialogEvent) this.target).getOnNeutral();
        if (onNeutral != null) {
            onNeutral.invoke();
        }
        return Unit.INSTANCE;
      case 2:
        // The target may be null here. A null callback is skipped instead of invoked.
        Function0 callback = (Function0) this.target;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
      case 3:
        OfferViewModel offerViewModel = (OfferViewModel) this.target;
        // Reports that the offer screen showed a coverage native error, through the offer view
        // model's tracker.
        ViewModelAnalyticsKt.trackEvent(offerViewModel, offerViewModel.tracker, CoverageNativeErrorViewedEvent2.INSTANCE);
        return Unit.INSTANCE;
      default:
        int i = ManageActivity.n;
        Intent intent = ((ManageActivity) this.target).getIntent();
        // An intent without extras yields null. Otherwise the value stored under
        // "extra_activity_args" is read as that args class.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            return (ManageContract.a_2) BundleReader.getParcelable(extras, "extra_activity_args", ManageContract.a_2.class);
        }
        return null;
    }
  }
}
