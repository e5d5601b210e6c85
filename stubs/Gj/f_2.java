package Gj;

/**
 * Stand-in for Stripe's payment sheet states (Stripe's payment sheet is not served here) under the
 * short name the files call: c_2.i is the state a favourites deferred action hands the sheet.
 */
public abstract class f_2 {
    public static final class c_2 extends f_2 {
        public static final c_2 i = new c_2();
    }
}
