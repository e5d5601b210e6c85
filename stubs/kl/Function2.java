package kl;

/** Stand-in for Kotlin's Function2 under the name some files write it by (kl.Function2). */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
