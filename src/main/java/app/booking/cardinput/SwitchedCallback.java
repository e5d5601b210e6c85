package app.booking.cardinput;

import Tk.G_2;

/**
 * The variant is kept, but every branch runs the same callback, so the value never changes
 * behaviour.
 */
public final class SwitchedCallback implements kl.a_2 {
    public final int variant;
    public final kl.a_2 callback;

    public SwitchedCallback(kl.a_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        // Any variant, including negative or unknown values, invokes the callback exactly once.
        switch (this.variant) {
            case 0:
                {
                    this.callback.c();
                    return G_2.a;
                }
            case 1:
                {
                    this.callback.c();
                    return G_2.a;
                }
            default:
                {
                    this.callback.c();
                    return G_2.a;
                }
        }
    }
}
