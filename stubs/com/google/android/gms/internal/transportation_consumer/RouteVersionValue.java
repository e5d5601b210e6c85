package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for protobuf-lite's generated message base (`GeneratedMessageLite`) under the full name
 * some of the consumer SDK's messages extend; it hands on to the short-named base {@link zzaqi}
 * (default instances, builders over a fresh mutable instance, list fields).
 */
public abstract class RouteVersionValue extends zzaqi {
    /** The generated dispatch: what each method number makes. */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    public static void registerDefaultInstance(Class<?> messageClass, RouteVersionValue defaultInstance) {
        zzaqi.zzH(messageClass, defaultInstance);
    }

    public static Object buildMessageInfo(RouteVersionValue defaultInstance, String info, Object[] objects) {
        return zzaqi.zzI(defaultInstance, info, objects);
    }

    public static IntList emptyIntList() {
        return (IntList) zzaqi.zzL();
    }
}
