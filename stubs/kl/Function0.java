package kl;

/** Stand-in for Kotlin's Function0 under the name some files write it by (kl.Function0). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
