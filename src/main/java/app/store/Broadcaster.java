/*
 * Keeps a synchronized, insertion-ordered map from string keys to Entry records that hold a value
 * and a flag. Keys are given directly or taken from an object's identity hash code, and the map
 * can be iterated from a snapshot or drained. Depending on the constructor, the store field holds
 * an h_2 or an A_2 instead of a map. Each method casts it without checking, so map methods need
 * the no-argument constructor, j() needs the h_2 one and measure() needs the A_2 one. All map
 * access locks on store.
 */
package app.store;

import Cl.a_2;
import Cl.h_2;

import J0.P_2;

import L0.A_2;
import L0.d0_2;

import Lf.Entry;
import app.core.Observable;

import kotlin.Unit;
import kotlin.Triple;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class Broadcaster implements a_2, Observable {
    public final Object store;

    public Broadcaster() {
        this.store = new LinkedHashMap();
    }

    public Broadcaster(h_2 memberScope) {
        if (memberScope == null) {
            // A null scope goes to throwNotNullError(0), which always throws, so the throw null
            // after it is never reached.
            throwNotNullError(0);
            throw null;
        }
        this.store = memberScope;
    }

    public Broadcaster(A_2 layoutMeasurer) {
        this.store = layoutMeasurer;
    }

    public static void throwNotNullError(int i) {
        String message = i != 1
            ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            : "@NotNull method %s.%s must not return null";

        Object[] args = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            args[0] = "annotations";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }

        if (i != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[1] = "getAnnotations";
        }

        if (i != 1) {
            args[2] = "<init>";
        }

        String formattedMessage = String.format(message, args);
        if (i != 1) {
            throw new IllegalArgumentException(formattedMessage);
        } else {
            throw new IllegalStateException(formattedMessage);
        }
    }

    @Override
    public h_2 j() {
        h_2 scope = (h_2) this.store;
        if (scope == null) {
            throwNotNullError(1);
            throw null;
        }
        return scope;
    }

    @Override
    public void putByIdentity(Object obj) {
        // The key is the decimal identity hash code, derived the same way as in removeByIdentity,
        // so the same object removes its own entry. The put replaces any entry already stored
        // under that key.
        String key = String.valueOf(System.identityHashCode(obj));
        putEntry(false, key, obj);
    }

    public void forEachEntry(Function1 consumer) {
        List<Entry> values;
        // Values are copied while holding the lock and the consumer is called after the lock is
        // released. A consumer can therefore put or remove entries without a concurrent
        // modification and without holding the lock. Order follows insertion.
        synchronized (this.store) {
            values = CollectionsKt.toList(((LinkedHashMap) this.store).values());
        }
        for (Entry entry : values) {
            consumer.invoke(entry.value);
        }
    }

    /** Hands each subscribed listener to [action]. */
    public <T> void broadcast(Function1<T, ?> action) {
        forEachEntry(action);
    }

    /**
     * The snapshot and the clear happen in one locked step, so no entry is lost between them. The
     * result is a list of (key, value, flag) triples in insertion order, or an empty list if the
     * map was empty.
     */
    public List drainEntries() {
        List<Pair> entries;
        synchronized (this.store) {
            entries = MapsKt.toList((LinkedHashMap) this.store);
            ((LinkedHashMap) this.store).clear();
        }
        Iterable iterable = entries;
        Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Object key = pair.getFirst();
            Entry entry = (Entry) pair.getSecond();
            Triple item = new Triple(key, entry.value, Boolean.valueOf(entry.flag));
            result.add(item);
        }
        return (List) result;
    }

    public P_2 measure(J0.v_2 owner, d0_2 constraints, long slotConstraints) {
        return ((A_2) this.store).z(owner, constraints, slotConstraints);
    }

    public void putEntry(boolean flag, String key, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        synchronized (this.store) {
            ((LinkedHashMap) this.store).put(key, new Entry(value, flag));
            kotlin.Unit u = Unit.INSTANCE;
        }
    }

    public Object removeByKey(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        Object removedValue;
        synchronized (this.store) {
            Entry entry = (Entry) ((LinkedHashMap) this.store).remove(key);
            removedValue = entry != null ? entry.value : null;
        }
        return removedValue;
    }

    @Override
    public Object removeByIdentity(Object obj) {
        String key = String.valueOf(System.identityHashCode(obj));
        Object removedValue;
        synchronized (this.store) {
            Entry entry = (Entry) ((LinkedHashMap) this.store).remove(key);
            removedValue = entry != null ? entry.value : null;
        }
        return removedValue;
    }
}
