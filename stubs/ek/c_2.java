package ek;

/**
 * Stand-in for the card processor's (Stripe's) 3-D Secure challenge action under its short name:
 * what a challenge screen submits to the card issuer. {@code e_2} is the action without data that
 * the challenge's cancel listener submits, one instance ({@code i}).
 */
public abstract class c_2 {
    public static final class e_2 extends c_2 {
        public static final e_2 i = new e_2();

        private e_2() {
        }
    }
}
