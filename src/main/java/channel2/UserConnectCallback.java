/*
 * Turns a user callback result into a ReactionState written to the emitter. A user yields Idle
 * with user info, and no user yields PickingReaction with an error.
 */
package channel2;

import app.collect.CommonUtils;

import app.push2.AuthUser;

import reaction.ReactionState;

import exception.ApiException;

import chat.listener.UserCallback;

import serialization.EnumMapAdapter;

import users.UserInfo;

public final class UserConnectCallback implements UserCallback {

    public final EnumMapAdapter emitter;

    public UserConnectCallback(EnumMapAdapter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResult(AuthUser sendbirdUser, ApiException sendbirdException) {
        ApiException cause;
        EnumMapAdapter emitter = this.emitter;
        if (sendbirdUser != null) {
            // A user that arrives with an exception still counts as success. The UserInfo flag is
            // true only when the exception is null.
            emitter.write(new ReactionState.Idle(new UserInfo(sendbirdUser, sendbirdException == null)));
            return;
        }
        if (sendbirdException == null) {
            // With neither a user nor an exception, CommonUtils.createError(null) supplies the
            // cause.
            cause = CommonUtils.createError(null);
        } else {
            cause = sendbirdException;
        }
        emitter.write(new ReactionState.PickingReaction(cause));
    }
}
