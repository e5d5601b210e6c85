package callbacks;

import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's Function0 under the name the type resolver's lambdas implement. */
public interface Callback0 extends Function0<Object> {
}
