/*
 * Pulls poll changelogs for one channel page by page, starting from a stored token or timestamp.
 * It follows each page's next token and hands every page to the callback. An invalid-token error
 * clears the stored token and restarts from a freshly resolved position, up to a retry limit. The
 * lifecycle moves to RUNNING and ends DONE or DISPOSED.
 */
package app.sync

import exception.ApiException
import app.async.ApiResult
import app.async.SendResult
import exception.InvalidValueException
import app.logging2.Logger2 as Logger
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.changelog.ChangelogTokenStore
import app.chat.send.TokenResolver
import pollmanager.PollManager
import request.PollChangelogRequest
import sdk.ChatSdk
import sdk.connection.SendbirdContext as SdkContext

internal class PollChangeLogsSync(
    context: SdkContext,
    channelManager: ChannelManager,
    val channel: BaseChannel,
    private val tokenDataSource: ChangelogTokenStore
) : BaseSync<PollChangeLogsResult>(context, channelManager) {
    override fun getLogTag(): String = PollChangeLogsSync::class.simpleName ?: ""

    /**
     * Counts invalid-token retries across one run. It is reset at the start of each run, not after
     * a successful page.
     */
    private var retryCount = 0

    @Synchronized
    @Throws(ApiException::class)
    public override fun run(callback: Callback<PollChangeLogsResult>) {
        retryCount = 0
        Logger.debug(">> PollChangeLogsSync::run()")

        // A null timestamp counts as -1. With no token and no usable timestamp there is nothing to
        // resume from, so the sync ends DONE at once.
        if (tokenDataSource.token.isNullOrEmpty() &&
            (tokenDataSource.timestamp ?: -1) < 0
        ) {
            Logger.debug("token: (${tokenDataSource.token}) and defaultTimestamp :(${tokenDataSource.timestamp})."
            )
            changeLifeCycle(LifeCycle.DONE)
            return
        }
        changeLifeCycle(LifeCycle.RUNNING)

        var tsOrToken = TokenResolver.resolve(tokenDataSource) ?: return
        var hasMore = true
        try {
            while (hasMore) {
                if (!isRunning()) break
                Logger.debug("retryCount: $retryCount")

                if (tsOrToken is SendResult.Timestamp && (tsOrToken as SendResult.Timestamp).value < 0) {
                    val exception = InvalidValueException("ts should not be a negative value.")
                    Logger.error(exception.message)
                    throw exception
                }
                val changeLogs = try {
                    (fetchChangeLogs(channel, tsOrToken)).also {
                        // The next request always continues from the returned token. An empty
                        // token ends the loop even when has_more is true.
                        tsOrToken = SendResult.Token(it.token)
                        if (it.token.isEmpty()) {
                            Logger.debug("token is [${it.token}]. turning off hasMore (actual ${it.hasMore}).")
                            hasMore = false
                        } else {
                            hasMore = it.hasMore
                        }
                    }
                } catch (e: Exception) {
                    Logger.debug("channel changelog api error: $e")
                    // On an invalid token error, reset the token source and retry.
                    if ((e is ApiException && e.code == 400111)) {
                        tokenDataSource.clearToken()
                        tsOrToken = TokenResolver.resolve(tokenDataSource) ?: throw e
                        // Example: three invalid-token errors in one run take retryCount to 1, 2
                        // and then 3, and the third error rethrows instead of retrying.
                        retryCount++
                        if (retryCount >= 3) {
                            Logger.debug("exceeded max retry count.")
                            throw e
                        }
                        continue
                    }
                    // Any other failure is rethrown wrapped in ApiException. hasMore is always
                    // still true at this point, so the run ends DISPOSED.
                    throw ApiException(cause = e)
                }
                callback.onResult(changeLogs)
            }
        } finally {
            // hasMore stays true after a break on !isRunning or after any thrown exception, so
            // those paths end DISPOSED. Only a completed page sequence ends DONE.
            if (hasMore) {
                changeLifeCycle(LifeCycle.DISPOSED)
            } else {
                changeLifeCycle(LifeCycle.DONE)
            }
        }
        Logger.debug("retryCount: $retryCount")
    }

    @Throws(Exception::class)
    fun fetchChangeLogs(channel: BaseChannel, tokenOrTs: SendResult<String, Long>): PollChangeLogsResult {
        return when (val result = requestOrThrow(PollChangelogRequest(channel !is GroupChannel, channel.url, tokenOrTs))) {
            is ApiResult.Success -> {
                val pollManager: PollManager = ChatSdk.getService(false).getManagers().pollManager
                val pollChangeLogsResult = PollChangeLogsResult(services, pollManager, result.value)
                // The cache is updated before returning, so the polls are already in place when
                // run hands the page to the callback.
                channelManager.channelCache.updatePollToMessage(channel.url, ArrayList(pollChangeLogsResult.updatedPolls))
                pollChangeLogsResult
            }
            is ApiResult.Failure -> throw result.exception
        }
    }

    override fun toString(): String {
        return "PollChangeLogsSync(channel=${channel.url}, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
