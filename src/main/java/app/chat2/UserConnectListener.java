/*
 * Holds a two-argument handler and a connect id. onConnected checks only that the id is non-null
 * and then passes the user and error to the handler unchanged, without sending the id.
 */
package app.chat2;

import app.push2.AuthUser;

import exception.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the connect outcome, user or error, to the session handler.
 */
public final class UserConnectListener {
    public final Function2<AuthUser, ApiException, Unit> session;
    public final String connectId;

    public UserConnectListener(Function2<AuthUser, ApiException, Unit> handler, String str) {
        this.session = handler;
        this.connectId = str;
    }

    public final void onConnected(AuthUser user, ApiException error) {
        String connectId = this.connectId;
        Intrinsics.checkNotNullParameter(connectId, "$connectId");
        this.session.invoke(user, error);
    }
}
