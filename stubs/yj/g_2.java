package yj;

import android.content.Context;

/**
 * Stand-in for the card processor's (Stripe's) default preferences repository under its short
 * name, with the called member only: the context {@code a} whose preferences it opens.
 */
public final class g_2 {
    public final Context a;

    public g_2(Context a) {
        this.a = a;
    }
}
