/*
 * Returns Unit for every variant, so invoking it has no effect beyond producing that value.
 */
package app.deliveryorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
  public final int variant;

  public ConstantSupplier(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
