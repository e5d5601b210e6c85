/*
 * Packs three functions into one Function1, with mode choosing how obj and target are read. Mode 0
 * compares a module's u() with the target's u() through h. Mode 1 tests a t0_2 holder against a
 * target El.h_2. Any other mode resolves an integer index to a g0_2 descriptor, or to null.
 */
package app.store;

import Bl.E_2;
import Bl.g0_2;
import Bl.h0_2;
import Bl.v_2;

import kotlin.jvm.functions.Function1;

import nm.G_2;
import nm.Q_2;

import rm.t0_2;
import rm.u0_2;

public final class MultiCaseFunction implements Function1 {
    public final int mode;
    public final Object target;

    public MultiCaseFunction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                E_2 module = (E_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "module");
                yl.k thisType = module.u();
                u0_2 variance = u0_2.INVARIANT;
                yl.k otherType = (yl.k) target;
                return thisType.h(otherType.u());
            }

            case 1: {
                rm.E_2 holder = (t0_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(holder);
                // Holders for which Fo.g_2.g is true give false at once. Otherwise the result is
                // true only when the holder's declaration is an h0_2 whose f_5() differs from
                // target.
                if (Fo.g_2.g(holder)) {
                    return false;
                }

                Bl.h_2 declaration = holder.K().a();
                if (declaration instanceof h0_2) {
                    return !kotlin.jvm.internal.Intrinsics.areEqual(((h0_2) declaration).f_5(), (El.h_2) target);
                }
                return false;
            }

            default: {
                int intValue = ((Number) obj).intValue();
                nm.n_2 context = ((Q_2) target).a_5;
                am.b_2 classId = G_2.a(context.b, intValue);

                boolean isLocal = classId.c;

                // The lookup runs only when classId's c flag is false. A set flag, or a descriptor
                // of any type other than g0_2, gives null.
                if (!isLocal) {
                    E_2 module = context.a.b;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "<this>");

                    Bl.h_2 descriptor = v_2.b(module, classId);
                    if (descriptor instanceof g0_2) {
                        return (g0_2) descriptor;
                    }
                }
                return null;
            }
        }
    }
}
