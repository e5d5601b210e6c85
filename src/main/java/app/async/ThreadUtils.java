/*
 * Small static helpers. One looks up a Bundle value after null-checking inputs under caller-given
 * names. Others create single-thread executors whose threads come from NamedThreadFactory, and one
 * passes a submission through to a SerialExecutor.
 */
package app.async;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtils {
    public static final Object getBundleValue(Bundle bundle, String str, String str2, String str3, String str4) {
        // str and str3 are only the names reported if bundle or str2 is null. str4 is the key
        // actually read, and the result is null when the bundle has no mapping for it.
        Intrinsics.checkNotNullParameter(bundle, str);
        Intrinsics.checkNotNullParameter(str2, str3);
        return bundle.get(str4);
    }

    public static final ExecutorService createSingleThreadExecutor(String str, String str2) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(str));
        // str2 is the expression label used in the error thrown if the factory call returned null.
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, str2);
        return newSingleThreadExecutor;
    }

    public static final ExecutorService createSingleThreadExecutor(String str) {
        // Supplies the default label for that null check.
        return createSingleThreadExecutor(str, "newSingleThreadExecutor(...)");
    }

    /** Queues [task] on [executor]; null when the executor is shut down. */
    public static <T> java.util.concurrent.Future<T> submitSafely(SerialExecutor executor, java.util.concurrent.Callable<T> task) {
        return executor.submit(task);
    }
}
