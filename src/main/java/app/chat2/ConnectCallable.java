/*
 * Callable that checks two static flags on M_2 and starts a connect for a user id, nickname and
 * connect id only when both are true. If either flag is false, it logs both values, hands t_2.j_3
 * to the handler through Vg.e_2.a and stops. On either path it returns Unit.
 */
package app.chat2;

import Ff.M_2;
import Ff.t_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectCallable implements Callable {
    public final Zg.f_2 sdkInfo;
    public final Bg.d_2 dbProvider;
    public final String userId;
    public final String nickname;
    public final String connectId;

    public ConnectCallable(Zg.f_2 handler, Bg.d_2 chatMain, String str, String str2, String str3) {
        this.sdkInfo = handler;
        this.dbProvider = chatMain;
        this.userId = str;
        this.nickname = str2;
        this.connectId = str3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Zg.f_2 sdkInfo = this.sdkInfo;
        Bg.d_2 dbProvider = this.dbProvider;
        String userId = this.userId;
        String nickname = this.nickname;
        String connectId = this.connectId;
        // userId and connectId must be non-null or the call throws here, while nickname is passed
        // on without a check.
        Intrinsics.checkNotNullParameter(userId, "$userId");
        Intrinsics.checkNotNullParameter(connectId, "$connectId");
        Unit unit = Unit.INSTANCE;
        if (!M_2.f || !M_2.g) {
            Ag.e_2.p("SendbirdChat is not ready yet..(SendbirdChat.init() called=" + M_2.f + ", db setup complete (if use local caching)=" + M_2.g + ".)");
            Vg.e_2.a(sdkInfo, t_2.j_3);
            return unit;
        }
        // The listener carries the same handler and connect id, and it reaches the connect request
        // through Bg.f_2.
        UserConnectListener userConnectListener = new UserConnectListener(sdkInfo, connectId);
        // Holding the dbProvider monitor keeps this request from interleaving with other code that
        // synchronizes on the same object.
        synchronized (dbProvider) {
            dbProvider.a.b.g(userId, nickname, connectId, new Bg.e_2(dbProvider, 0), new Bg.f_2(dbProvider, connectId, userConnectListener));
        }
        return unit;
    }
}
