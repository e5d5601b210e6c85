package app.route3;

import Tk.G_2;

import kl.a_2;

/**
 * Invokes the captured action and always returns Unit.
 */
public final class ActionWrapper implements a_2 {

    public final a_2 action;

    public ActionWrapper(a_2 function0) {
        this.action = function0;
    }

    @Override
    public final Object c() {
        // Any value the action returns is dropped and Unit is returned instead.
        action.c();
        return G_2.a;
    }
}
