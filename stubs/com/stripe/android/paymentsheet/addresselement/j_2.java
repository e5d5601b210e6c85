package com.stripe.android.paymentsheet.addresselement;

/** Stand-in for the card processor's (Stripe's) address launcher result under its short names: {@code j_2.b_2} is a succeeded one holding the address submitted. */
public abstract class j_2 {
  private j_2() {
  }

  public static final class b_2 extends j_2 {
    public final Object address;

    public b_2(Object address) {
      this.address = address;
    }
  }
}
