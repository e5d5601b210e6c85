package app.chat2;

import Ff.u_2;

import app.push2.AuthUser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the connect outcome, user or error, to the session handler together with the connect
 * id.
 */
public final class UserConnectListener implements pg.f_2 {
    public final Zg.f_2 session;
    public final String connectId;

    public UserConnectListener(Zg.f_2 handler, String str) {
        this.session = handler;
        this.connectId = str;
    }

    @Override // pg.f_2
    public final void a(AuthUser user, og.f_2 error) {
        String connectId = this.connectId;
        Intrinsics.checkNotNullParameter(connectId, "$connectId");
        u_2 userConnectCallback = new u_2(connectId, user, error, 0);
        Vg.e_2.a(this.session, userConnectCallback);
    }
}
