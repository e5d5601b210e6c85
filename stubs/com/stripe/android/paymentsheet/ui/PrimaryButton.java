package com.stripe.android.paymentsheet.ui;

/**
 * Stand-in for the card processor's (Stripe's) primary button under the short names its click
 * listener (app/ui/wrappers) uses: {@code b_2} is the button's state, whose {@code b} is the click
 * it runs; {@code w} is the class's stability flag, read and unused.
 */
public final class PrimaryButton {
  public static final int w = 0;

  private PrimaryButton() {
  }

  public static final class b_2 {
    public final kotlin.jvm.functions.Function0<?> b;

    public b_2(kotlin.jvm.functions.Function0<?> onClick) {
      this.b = onClick;
    }
  }
}
