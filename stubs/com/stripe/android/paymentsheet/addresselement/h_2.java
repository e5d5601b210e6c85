package com.stripe.android.paymentsheet.addresselement;

import kotlin.jvm.functions.Function1;

/** Stand-in for the card processor's (Stripe's) address element navigator under its short name: {@code b} is the callback the form's result goes to, none until the host sets it. */
public final class h_2 {
  public Function1<Object, ?> b;
}
