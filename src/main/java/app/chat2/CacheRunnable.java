/*
 * Runnable that picks one of two jobs by kind and casts target to the type that job needs, so
 * target and kind must agree. Kind 0 takes a list of app-info entries and writes them into a cache
 * reached through M_2.f(true). Any other kind calls s on the history coordinator's navigation
 * controller.
 */
package app.chat2;

import Ff.M_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.navigation.history.HistoryCoordinatorImpl;
import kotlin.Pair;
import n2.n_2;

public final class CacheRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 runs the cache job, and every other value runs the navigation
     * job.
     */
    public final int kind;
    public final Object target;

    public CacheRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                List appInfoList = (List) obj;
                ExecutorService executor = M_2.a;
                eg.a_2 appInfoCache = M_2.f(true).a.b.l.k;
                LinkedHashMap linkedHashMap = appInfoCache.b_6;
                Iterable iterable = (Iterable) appInfoList;
                // The list is presized from the source size when the source is a Collection, and
                // falls back to 10 otherwise.
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Sg.c_2 appInfo : (Iterable<Sg.c_2>) iterable) {
                    Sg.b_2 key = appInfo.a;
                    // Each entry becomes a pair of its a field and the entry itself, and the pairs
                    // are then handed to Uk.K_2.l together with the cache map b_6.
                    arrayList.add(new Pair(key, appInfo));
                }
                Uk.K_2.l(linkedHashMap, arrayList);
                appInfoCache.d.putAll(Uk.A_2.i);
                break;
            default:
                n_2 navController = ((HistoryCoordinatorImpl) obj).findNavController();
                if (navController != null) {
                    navController.s();
                }
                break;
        }
    }
}
