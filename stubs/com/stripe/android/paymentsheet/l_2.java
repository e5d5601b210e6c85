package com.stripe.android.paymentsheet;

/**
 * Stand-in for the card processor's (Stripe's) payment sheet address under its short names:
 * {@code l_2.a_2} holds an address, {@code i} its first line, {@code j} its second, {@code k} its
 * city, {@code l} its state, {@code m} its postal code, {@code n} its country; {@code l_2.b_2} a result the Bacs
 * mandate's listener is handed, of which no member is read.
 */
public final class l_2 {
  private l_2() {
  }

  public static final class a_2 {
    public final String i;
    public final String j;
    public final String k;
    public final String l;
    public final String m;
    public final String n;

    public a_2(String line1, String line2, String city, String state, String postalCode, String country) {
      this.i = line1;
      this.j = line2;
      this.k = city;
      this.l = state;
      this.m = postalCode;
      this.n = country;
    }
  }

  public static final class b_2 {
  }
}
