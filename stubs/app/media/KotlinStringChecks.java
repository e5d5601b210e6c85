package app.media;

import android.os.Bundle;

import app.playcore.IntegrityServiceHandler;
import app.playcore.TagLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the integrity client's manager (Play Core's internals under the name the files
 * call it by, not served here): its logger, service connection and the service version it waits
 * for. There is no Play Store service on this machine, so it always stands as the fallback.
 */
public final class KotlinStringChecks {

    public final TagLogger logger = new TagLogger("IntegrityService");
    public final IntegrityServiceHandler serviceHandler = new IntegrityServiceHandler();
    public final TaskCompletionSource versionSource = new TaskCompletionSource();

    public static boolean isFallback(KotlinStringChecks manager) {
        return manager.serviceHandler.service == null;
    }

    public static Bundle createRequest(KotlinStringChecks manager, long projectNumber) {
        Bundle bundle = new Bundle();
        bundle.putLong("cloud.prj", projectNumber);
        return bundle;
    }
}
