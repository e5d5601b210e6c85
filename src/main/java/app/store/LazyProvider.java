/*
 * Defers a computation to invoke(), chosen by mode. Mode 0 reads source as an l_2 and returns
 * pair.a.j(pair.b).A(). Any other mode reads it as a p0_2 and returns p0_2.e of its g() key.
 */
package app.store;

import Cl.l_2;

import rm.l0_2;
import rm.p0_2;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final Object source;

    public LazyProvider(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (mode) {
            case 0:
                l_2 pair = (l_2) source;
                result = pair.a.j(pair.b).A();
                break;
            default:
                p0_2 context = (p0_2) source;
                l0_2 key = context.g();
                // Throws NullPointerException when g() returned null, before e is reached.
                key.getClass();
                result = p0_2.e(key);
                break;
        }
        return result;
    }
}
