package yj;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a card processor (Stripe) class under its short name, with the called member only:
 * its {@code d_2} holds the action {@code a} that the prebooking's {@code DelegatingCallback} runs.
 */
public final class q_2 {
    private q_2() {
    }

    public static final class d_2 {
        public Function0<?> a;
    }
}
