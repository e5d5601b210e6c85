package Th;

/**
 * Stand-in for a class of the card processor's (Stripe's) SDK under a short name; the payment
 * files only read its field f so that it is loaded together with them.
 */
public final class y_2 {
    private y_2() {}

    public static final Object f = new Object();
}
