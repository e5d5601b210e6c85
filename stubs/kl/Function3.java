package kl;

/** Stand-in for Kotlin's Function3 under the name some files write it by (kl.Function3). */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
