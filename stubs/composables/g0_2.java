package composables;

/**
 * Stand-in for the card processor's (Stripe's) form field identifier under its short name: the
 * identifiers the address form reads (name, address lines, city, state, postal code, country,
 * phone) and {@code v}, whose field takes the Done keyboard action.
 */
public final class g0_2 {
  public static final g0_2 n = new g0_2("name");
  public static final g0_2 z = new g0_2("line1");
  public static final g0_2 E = new g0_2("line2");
  public static final g0_2 x_3 = new g0_2("city");
  public static final g0_2 y = new g0_2("state");
  public static final g0_2 B = new g0_2("postal_code");
  public static final g0_2 D = new g0_2("country");
  public static final g0_2 w = new g0_2("phone");
  public static final g0_2 v = new g0_2("v");

  public final String v1;

  public g0_2(String v1) {
    this.v1 = v1;
  }
}
