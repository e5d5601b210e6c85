/*
 * Pages through group channel change logs on the caller's thread. run resolves a start token,
 * fetches each page through requestOrThrow and passes each parsed result to the callback. The
 * token and has_more of each page drive the next request. An invalid token error, code 400111,
 * clears the stored token and retries from a newly resolved one.
 */
package app.sync

import app.changelog.ChangelogTokenStore
import app.async.ApiResult
import app.async.SendResult
import app.data.ChannelManager
import app.chat.send.TokenResolver
import exception.ApiException
import app.logging2.LogCategory
import app.logging2.Logger2
import net.zalvilix.SyncMode
import request.MyGroupChannelChangeLogsRequest
import sdk.connection.SendbirdContext
import chat.query.params.ChangeLogsParams

/**
 * Fetches change logs of group channels page by page, starting from the stored token or,
 * when there is none, from the default timestamp of the token store.
 *
 */
internal class ChannelChangeLogsSync(
    services: SendbirdContext,
    channelManager: ChannelManager,
    private val params: ChangeLogsParams,
    private val tokenDataSource: ChangelogTokenStore,
    private val keepInMem: Boolean,
) : BaseSync<ChannelChangeLogsResult>(services, channelManager) {
    internal var includeMetadata: Boolean = true
    /**
     * Counts 400111 failures within the current run; run resets it to zero.
     */
    private var retryCount = 0

    /**
     * Adds to the base check: with no stored token, the stored timestamp must be positive. For
     * example, token "" and timestamp null gives -1, which fails with 400111. Since isRunning
     * calls this, the check repeats before every page.
     */
    @Throws(ApiException::class)
    public override fun checkValid() {
        super.checkValid()
        Logger2.debug(">> ChannelChangeLogsSync::checkValid()")
        if (tokenDataSource.getToken().isNullOrEmpty()
            && (tokenDataSource.getTimestamp() ?: -1L) <= 0L
        ) {
            Logger2.debug("""token is null or empty (${tokenDataSource.getToken()}) and defaultTimestamp is less than 0 (${tokenDataSource.getTimestamp()}).""")
            throw ApiException("Invalid token and ts", 400111)
        }
    }

    override fun getLogTag(): String {
        return ChannelChangeLogsSync::class.simpleName ?: ""
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }

    @Synchronized
    override fun run(callback: Callback<ChannelChangeLogsResult>) {
        retryCount = 0
        Logger2.debug(">> ChannelChangeLogsSync::run()")
        changeLifeCycle(LifeCycle.RUNNING)
        // A null token from the resolver ends run at once with no callback and the lifecycle left
        // RUNNING.
        var token = TokenResolver.resolve(tokenDataSource) ?: return
        var hasMore = true
        try {
            while (hasMore && isRunning()) {
                Logger2.debug("retryCount: $retryCount")
                val result = try {
                    fetchChangeLogsBlocking(token).also {
                        // An empty or missing next token stops paging even if the page says
                        // has_more, since there is nothing to request next.
                        if (it.token.isNullOrEmpty()) {
                            Logger2.log(
                                LogCategory.CHANNEL_SYNC,
                                """token is [${it.token}]. turning off hasMore (actual ${it.hasMore}).""")
                            hasMore = false
                        } else {
                            token = SendResult.Token(it.token)
                            hasMore = it.hasMore
                        }
                    }
                } catch (e: Exception) {
                    Logger2.debug("channel changelog api error with token: $e")
                    // Only 400111 is retried: the stored token is cleared and re-resolved.
                    // retryCount 1 and 2 loop again, while the third failure rethrows, so there
                    // are three attempts in all. Every other error is wrapped in ApiException.
                    if (e is ApiException && e.code == 400111) {
                        tokenDataSource.clearToken()
                    } else {
                        throw ApiException(cause = e)
                    }
                    token = TokenResolver.resolve(tokenDataSource) ?: throw e
                    if (++retryCount < 3) {
                        continue
                    }
                    Logger2.debug("exceeded max retry count.")
                    throw e
                }
                // Reached once per successful page, in page order.
                callback.onResult(result)
            }
        } finally {
            // If hasMore is still true, the loop left early through an exception or a stop, so the
            // sync becomes DISPOSED. Otherwise the last page was reached and it becomes DONE.
            if (hasMore) {
                changeLifeCycle(LifeCycle.DISPOSED)
            } else {
                changeLifeCycle(LifeCycle.DONE)
            }
        }
        Logger2.debug("retryCount: $retryCount")
    }

    @Throws(Exception::class)
    fun fetchChangeLogsBlocking(
        token: SendResult<String, Long>
    ): ChannelChangeLogsResult {
        Logger2.debug(
            """getMyGroupChannelChangeLogsBlocking($token)"""
        )
        val request = MyGroupChannelChangeLogsRequest(
            token,
            params,
            services.currentUserId,
            SyncMode.BACK_SYNC
        ).apply {
            // The channel sync manager's background sync clears includeMetadata, so its requests are not explicit.
            explicitRequest = includeMetadata
        }

        // Success is parsed, which also writes the changes to the channel manager. Failure
        // rethrows its exception so run's retry logic can inspect its code.
        when (val result = requestOrThrow(request)) {
            is ApiResult.Success -> {
                return ChannelChangeLogsResult.newInstance(
                    channelManager,
                    result.value,
                    keepInMem
                )
            }

            is ApiResult.Failure -> {
                throw result.exception
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
