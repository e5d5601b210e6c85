/*
 * Callable that connects the chat session as userId. It first points the heartbeat at the API host
 * derived from the app id. If no connection manager exists, it creates and stores one, after
 * clearing local data when the cached user is not this user, then connects. For the same user it
 * refreshes the connection config when it differs and reconnects. For a different user it submits
 * a LogoutTask on the manager's executor, with a follow-up task carrying the new credentials, and
 * blocks until that finishes. It always returns Unit.
 */
package app.session;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.async.Defaults;
import app.async.ExecutorUtils;
import app.network.ApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import exception.ApiException;
import app.push2.AuthUser;
import app.session2.ConnectionConfig;
import app.session2.ConnectionOps;
import app.session2.LogoutReason;
import app.session2.LogoutTask;


import kotlin.Unit;

import checks.NullChecks;

import text.MessageFormatter;
import app.logging2.Logger2;

import app.prefs.PrefKeys;
import account.PreferenceStore;

import regex.RegexPattern;

import textutil.BuilderUtils;

public final class ConnectTask implements Callable {
    public final ChatSession queue;
    public final String connectId;
    public final String userId;
    public final AuthUser cachedUser;
    public final Function0<Unit> cacheCleaner;
    public final String accessToken;
    public final Function2<AuthUser, ApiException, Unit> handler;

    public ConnectTask(ChatSession chatSession, String str, String str2, AuthUser sessionHandle, Function0<Unit> taskRunner, String str3, Function2<AuthUser, ApiException, Unit> setupAction) {
        this.queue = chatSession;
        this.connectId = str;
        this.userId = str2;
        this.cachedUser = sessionHandle;
        this.cacheCleaner = taskRunner;
        this.accessToken = str3;
        this.handler = setupAction;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        ChatSession this$0 = this.queue;
        NullChecks.checkNotNullParameter(this$0, "this$0");
        String connectId = this.connectId;
        NullChecks.checkNotNullParameter(connectId, "$connectId");
        String userId = this.userId;
        NullChecks.checkNotNullParameter(userId, "$userId");
        Function0<Unit> cacheCleaner = this.cacheCleaner;
        PreferenceStore.PrefsReader.getString(PrefKeys.INSTANCE, "KEY_CURRENT_API_HOST");
        ApiClient apiClient = this$0.getContext();
        String appId = apiClient.appId;
        RegexPattern regEx = Defaults.HOST_PATTERN;
        NullChecks.checkNotNullParameter(appId, "<this>");
        // The host comes from ChatSession.Companion.apiHost applied to the app id from the
        // session's ApiClient.
        String apiHost = ChatSession.Companion.apiHost(appId);
        this$0.getCommandDispatcher().getHeartbeat().setApiHost(apiHost);
        ConnectionOps connectionOps = this$0.getConnectionStateManager();
        Logger2.debug("[" + connectId + "] SendbirdChatMain connect with " + userId);
        // A null handler is replaced by a no-op, so every connect call below can invoke it
        // unconditionally.
        Function2<AuthUser, ApiException, Unit> handler = this.handler != null ? this.handler : (user, e) -> Unit.INSTANCE;
        String accessToken = this.accessToken;
        if (connectionOps == null) {
            Logger2.debug(MessageFormatter.concat("[", connectId, "] No connected user"));
            // The cache is checked only when local caching is on. A null cached user counts as a
            // different user, so logout and cacheCleaner both run.
            if (apiClient.useLocalCache) {
                AuthUser cachedUser = this.cachedUser;
                if (cachedUser == null || !NullChecks.areEqual(cachedUser.getUserId(), userId)) {
                    Logger2.debug(MessageFormatter.concat("[", connectId, "] Had different user cache saved. clearing data"));
                    this$0.handleLogout();
                    cacheCleaner.invoke();
                }
            }
            // The new manager is set on the session first, then connect runs with connectId and
            // the handler.
            ConnectionOps createdConnectionStateManager = this$0.createConnectionStateManager(userId, accessToken);
            this$0.setConnectionStateManager(createdConnectionStateManager);
            createdConnectionStateManager.connect(connectId, handler);
        } else {
            String currentUserId = connectionOps.getUserId();
            if (NullChecks.areEqual(currentUserId, userId)) {
                Logger2.debug("[" + connectId + "] Connect with same user " + userId);
                String appId2 = apiClient.appId;
                NullChecks.checkNotNullParameter(appId2, "appId");
                String wsHost = "wss://ws-" + appId2 + ".sendbird.com";
                ConnectionConfig connectionConfig = new ConnectionConfig(accessToken, wsHost);
                // The config is replaced only when equals reports a difference, such as a new
                // access token. An unchanged config keeps the existing object.
                if (!connectionOps.getConnectionConfig().equals(connectionConfig)) {
                    connectionOps.setConnectionConfig(connectionConfig);
                }
                connectionOps.connect(connectId, handler);
            } else if (!NullChecks.areEqual(currentUserId, userId)) {
                Logger2.debug(BuilderUtils.builderOf("[", connectId, "] Connect with different user ", currentUserId, ", ").append(userId).toString());
                // The follow-up task captures the old manager, the session, the new user id,
                // token, connect id and handler. It is handed to LogoutTask with the NORMAL
                // reason.
                CountPreference loginTask = new CountPreference(connectionOps, this$0, userId, accessToken, connectId, handler);
                LogoutReason logoutReason = LogoutReason.NORMAL;
                NullChecks.checkNotNullParameter(logoutReason, "logoutReason");
                LogoutTask logoutTask = new LogoutTask(connectionOps, logoutReason, loginTask);
                // get blocks this call until logout and the follow-up finish. Failures surface as
                // the ExecutionException or InterruptedException that call declares. A null future
                // means no wait.
                Future futureF = ExecutorUtils.submit(connectionOps.executor, logoutTask);
                if (futureF != null) {
                    Unit result = (Unit) futureF.get();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
