/*
 * Its a() casts the stored source to a Sentry transport object. It then records that object's b
 * value as discarded, with reason NETWORK_ERROR, in the owning client report recorder.
 */
package app.challenge;

import io.sentry.clientreport.DiscardReason;

public final class ClientReportErrorCallback implements com.stripe.android.stripe3ds2.views.e_2.a_2 {
    public final Object source;

    public ClientReportErrorCallback(Object source) {
        this.source = source;
    }

    public void a() {
        io.sentry.transport.c_2 sender = (io.sentry.transport.c_2) this.source;
        DiscardReason reason = DiscardReason.NETWORK_ERROR;
        sender.a.this$0.k.getClientReportRecorder().b(reason, sender.b);
    }
}
