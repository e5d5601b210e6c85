package functions;

import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's Function0 under the name some files use (Action). */
public interface Action<R> extends Function0<R> {
}
