/*
 * Callable that picks one of two jobs by kind and casts context and collection to the types that
 * job needs. Kind 0 runs two cg.c_2.a_2.a registrations and returns the result of M_2.b for a
 * Context and a Bg.d_2. Any other kind collects items from the channel manager's list p that pass
 * two filters and a mapping step. It combines them with the collection's member set and looks the
 * result up in the data store, all while holding p's lock.
 */
package app.chat2;

import Cm.f_2$a;

import Ff.M_2;

import M0.I0;

import Uk.P_2;

import android.content.Context;

import app.push2.AuthUser;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import app.collection.t0_2;

public final class ContextCallable implements Callable {
    public final Object collection;
    /**
     * Kind 0 selects the setup job and every other value selects the lookup job, and the
     * constructor takes kind first, then context, then collection.
     */
    public final int kind;
    public final Object context;

    public ContextCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.collection = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Bg.d_2 chatMain = (Bg.d_2) this.collection;
                cg.c_2.a_2.a(cg.f_2.a);
                cg.c_2.a_2.a(cg.b_2.a);
                ExecutorService executor = M_2.a;
                return M_2.b(context, chatMain);
            default:
                ug.n_2 channelManager = (ug.n_2) this.context;
                mg.b_2 collection = (mg.b_2) this.collection;
                Intrinsics.checkNotNullParameter(channelManager, "this$0");
                Intrinsics.checkNotNullParameter(collection, "$collection");
                List<AuthUser> list;
                // Every step from reading p to the data-store lookup runs under p's lock, so p is
                // read and queried as one step.
                synchronized (channelManager.p) {
                    Uk.u_2 handlers = Uk.x_2.G(channelManager.p);
                    ug.q_2 firstFilter = ug.q_2.j;
                    Cm.e_2 filtered = new Cm.e_2<>(handlers, true, firstFilter);
                    I0 collectionFilter = new I0(collection, 2);
                    Cm.e_2 filtered2 = new Cm.e_2<>(filtered, false, collectionFilter);
                    ug.p_2 mapper = ug.p_2.j;
                    Cm.f_2 flattened = new Cm.f_2<>(filtered2, mapper, Cm.s_2.q);
                    f_2$a iterator = new f_2$a(flattened);
                    Set pending;
                    // The iterator is drained into a set by count: no items gives Uk.B_2.i, one
                    // item goes to P_2.i, and two or more fill a LinkedHashSet that keeps
                    // first-seen order and drops duplicates.
                    if (!iterator.hasNext()) {
                        pending = Uk.B_2.i;
                    } else {
                        Object first = iterator.next();
                        if (!iterator.hasNext()) {
                            pending = P_2.i(first);
                        } else {
                            AbstractCollection linkedHashSet = new LinkedHashSet<>();
                            linkedHashSet.add(first);
                            while (iterator.hasNext()) {
                                linkedHashSet.add(iterator.next());
                            }
                            pending = (Set) linkedHashSet;
                        }
                    }
                    LinkedHashSet members = ((t0_2) collection).t.g();
                    // Before the lookup the pending items and the members are combined by P_2.f
                    // and Uk.x_2.S, and the result becomes a list so the ids reach dataStore.o.o
                    // in the set's iteration order.
                    Set setUnion = P_2.f(members, Uk.x_2.S((Iterable) pending, members));
                    rg.f_2 dataStore = channelManager.i();
                    List ids = kotlin.collections.CollectionsKt.toList((Iterable) setUnion);
                    list = dataStore.o.o(ids);
                }
                return list;
        }
    }
}
