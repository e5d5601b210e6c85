/*
 * A Runnable applies foreground info to one running work item and reports the outcome through a
 * future. Unless the future is already cancelled, it looks up the work spec by id, hands the id
 * and foreground info to the processor, and starts a service with an intent built from the spec
 * and the info. The future then completes with null, or fails with any throwable raised along the
 * way.
 */
package app.work;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class ForegroundNotifier implements Runnable {
    public final V2.A_2 processor;
    public final W2.c_2 future;
    public final UUID id;
    public final L2.e_2 foregroundInfo;
    public final Context context;

    public ForegroundNotifier(V2.A_2 processor, W2.c_2 future, UUID id, L2.e_2 foregroundInfo, Context context) {
        this.processor = processor;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Skip the work when the future has already been cancelled.
            if (!(this.future.i instanceof W2.a_2.b_2)) {
                String string = this.id.toString();
                U2.A_2 workSpec = this.processor.c.p(string);
                // A missing spec, or one whose b.a() is true, raises IllegalStateException, which
                // the catch below turns into a failed future.
                if (workSpec == null || workSpec.b.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                this.processor.b.g(string, this.foregroundInfo);
                Intent intent = T2.b_2.a(this.context, Gc.f_2.a(workSpec), this.foregroundInfo);
                this.context.startService(intent);
            }
            this.future.j(null);
        } catch (Throwable th) {
            this.future.k(th);
        }
    }
}
