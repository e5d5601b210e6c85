/*
 * Supplier of a memory budget in bytes. It takes the per-app heap class in megabytes, choosing the
 * large or normal class from the large-heap application flag, and scales it by the given fraction.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class HeapLimitProvider implements kotlin.jvm.functions.Function0 {
    public final double fraction;
    public final Context context;

    public HeapLimitProvider(double expectedMemUsage, Context context) {
        this.fraction = expectedMemUsage;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // 256 MB is the fallback when looking up or querying the ActivityManager throws.
        int memoryClass = 256;
        try {
            Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
            Intrinsics.checkNotNull(systemService);
            ActivityManager activityManager = (ActivityManager) systemService;
            boolean isLargeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            memoryClass = isLargeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        } catch (Exception e) {
            // keep the default memory class
        }

        // convert megabytes to bytes
        long memoryClassL = memoryClass * 1024L * 1024L;

        // For example, fraction 0.25 with a 256 MB class gives 0.25 × 268435456 = 67108864 bytes;
        // the cast to long truncates toward zero.
        return (long) (fraction * memoryClassL);
    }
}
