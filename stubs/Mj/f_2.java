package Mj;

/**
 * Stand-in for the card processor's (Stripe's) CVC recollection screen state under its short
 * name; the recollection screen composable takes it and nothing reads a member of it.
 */
public class f_2 {}
