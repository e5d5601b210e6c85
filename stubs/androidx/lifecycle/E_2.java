package androidx.lifecycle;

/** Stand-in for the short name under which the consumer SDK's trip model takes a lifecycle owner. */
public interface E_2 extends LifecycleOwner {}
