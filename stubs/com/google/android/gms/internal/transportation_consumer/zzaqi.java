package com.google.android.gms.internal.transportation_consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the consumer SDK's shaded protobuf-lite message base (protobuf's
 * {@code GeneratedMessageLite}). Its generated messages keep their schemas in strings the app
 * hides, so nothing can parse or write their wire form (the served runtime needs the
 * schema even to build one); this base does what their builders and list fields call: default
 * instances, new builders over a fresh mutable instance, and the message's lists.
 */
public abstract class zzaqi {
    // The generated dispatch's method numbers (protobuf's MethodToInvoke, counted from 1).
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;

    private static final Map<Class<?>, zzaqi> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The generated dispatch: what each method number makes. */
    public abstract Object zzp(int method, Object arg0, Object arg1);

    /** Registers a message class's default instance. */
    public static void zzH(Class<?> messageClass, zzaqi defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** The message's schema as its generated code gives it: kept, never read (it is hidden). */
    public static Object zzI(zzaqi defaultInstance, String info, Object[] objects) {
        return objects;
    }

    /** An empty list for a repeated message or string field. */
    public static zzaqw zzM() {
        return new ProtobufList(0, false);
    }

    /** An empty list for a repeated int or enum field. */
    public static zzaqs zzL() {
        return new ProtobufList(0, false);
    }

    /** A list that can be added to, holding the given list's elements. */
    public static zzaqw zzN(zzaqw list) {
        ProtobufList copy = new ProtobufList(Math.max(10, list.size() * 2), true);
        copy.addAll(list);
        return copy;
    }

    /** A new builder for this message. */
    public final zzaqc zzC() {
        return (zzaqc) zzp(NEW_BUILDER, null, null);
    }
}
