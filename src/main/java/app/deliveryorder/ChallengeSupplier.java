/*
 * Runs one of four no-argument actions chosen by variant: stopping the delivery order view model,
 * invoking a wrapped Function0, calling a CallbackHolder's action, or creating a ChallengeHandler.
 */
package app.deliveryorder;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import challenge.ChallengeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import holders.CallbackHolder;
import scheduling.SchedulerDispatcher;

/**
 * Function0 whose variant picks the action. target must match the type cast in that branch, or a
 * ClassCastException results.
 */
public final class ChallengeSupplier implements Function0 {
  public final int variant;
  public final Object target;

  public ChallengeSupplier(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        ((DeliveryOrderViewModel) this.target).onStop();
        return Unit.INSTANCE;
      case 1:
        ((Function0) this.target).invoke();
        return Unit.INSTANCE;
      case 2:
        ((CallbackHolder) this.target).action.call();
        return Unit.INSTANCE;
      default:
        SchedulerDispatcher dispatcher = ChallengeActivity.v;
        ChallengeActivity challengeActivity = (ChallengeActivity) this.target;
        // Each call builds a new ChallengeHandler from the activity and a value read from it, so
        // every caller gets a fresh handler.
        return new ChallengeHandler(challengeActivity, challengeActivity.m().k);
    }
  }
}
