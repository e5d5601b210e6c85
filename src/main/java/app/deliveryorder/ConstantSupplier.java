package app.deliveryorder;

import kotlin.Unit;
import fn.Callback0;

/**
 * No-argument callback that returns the unit value for every variant. The variant number has no
 * effect.
 */
public final class ConstantSupplier implements Callback0 {
  public final int variant;

  public ConstantSupplier(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object call() {
    switch (this.variant) {
      case 0:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
