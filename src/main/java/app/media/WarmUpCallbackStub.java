/*
 * Binder stub handed to the service as the warm-up reply channel. It carries the manager, the task
 * source to complete and its own logger.
 */
package app.media;

import app.playcore.BinderStub;
import app.playcore.TagLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class WarmUpCallbackStub extends BinderStub {

    public final KotlinStringChecks primaryManager;
    public final KotlinStringChecks manager;
    public final TaskCompletionSource taskSource;
    public final TagLogger tagLogger;

    public WarmUpCallbackStub(KotlinStringChecks manager, TaskCompletionSource taskSource) {
        super();
        this.primaryManager = manager;
        this.manager = manager;
        // The stub registers itself under the express integrity callback interface descriptor
        // before any reply can arrive.
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
        this.taskSource = taskSource;

        // Each stub gets a new logger of its own, tagged for warm-up callbacks.
        TagLogger logger = new TagLogger("OnWarmUpIntegrityTokenCallback");
        this.tagLogger = logger;
    }
}
