package Ki;

/**
 * Stand-in for the card processor's (Stripe's) inline sign-up view state under its short name; the
 * customer sheet's handler of its updates refuses every one, so nothing reads a member of it.
 */
public class n_2 {}
