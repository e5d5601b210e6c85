package Mj;

/**
 * Stand-in for the card processor's (Stripe's) CVC field state under its short name; the CVC
 * recollection composables take it and nothing reads a member of it.
 */
public class t_2 {}
