/*
 * Provides one shared RemoteCall whose accept takes the client object first and the
 * TaskCompletionSource second. It casts each argument to its expected type, so other types fail
 * with ClassCastException.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskCallbackCall implements RemoteCall {
    /**
     * The private constructor makes this the only instance.
     */
    static final TaskCallbackCall INSTANCE = new TaskCallbackCall();

    private TaskCallbackCall() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        MapRendererStreetViewPipeline pipeline = (MapRendererStreetViewPipeline) obj;
        int initMarker = TripConstants.INIT_MARKER;
    }
}
