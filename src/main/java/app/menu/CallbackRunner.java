package app.menu;

import kl.a_2;

import Tk.G_2;

/**
 * Runs a stored action; kind decides whether owner is the view model or a plain callback.
 */
public final class CallbackRunner implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object callback;

    public CallbackRunner(Object obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    @Override // kl.a_2
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((MenuViewModel) this.callback).clearError();
                return G_2.a;
            default:
                ((a_2) this.callback).c();
                return G_2.a;
        }
    }
}
