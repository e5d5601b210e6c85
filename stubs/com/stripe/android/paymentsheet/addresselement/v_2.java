package com.stripe.android.paymentsheet.addresselement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the card processor's (Stripe's) address form view model under its short name,
 * with the called members only: {@code j} the navigator the result goes to, {@code k} the
 * analytics the submit reports to, {@code m} the address last submitted, {@code r} whether a
 * submit runs, {@code t} whether billing is the same as shipping.
 */
public final class v_2 {
  public final h_2 j = new h_2();
  public final Analytics k = new Analytics();
  public final Jm.j0_2<Object> m = new Jm.j0_2<>(null);
  public final Jm.j0_2<Boolean> r = new Jm.j0_2<>(Boolean.FALSE);
  public final Jm.j0_2<Boolean> t = new Jm.j0_2<>(Boolean.TRUE);

  /** The address element's analytics: {@code b} reports a completed form; the reports are kept, none is sent. */
  public static final class Analytics {
    public final List<Object[]> completed = new ArrayList<>();

    public void b(String country, boolean autocompleteResultSelected, Integer editDistance) {
      completed.add(new Object[] {country, autocompleteResultSelected, editDistance});
    }
  }
}
