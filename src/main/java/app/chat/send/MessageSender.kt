/*
 * Sends, resends, updates, fetches and deletes chat messages and reactions for a channel, as the
 * GroupMessageService implementation. User messages go through sendUserMessageInternal, which
 * creates a pending message, registers it with addPendingMessage and routes a UserMessageCommand
 * through channelManager.commandRouter. File messages go through sendFileMessageInternal, which
 * queues a FileUploadResultHandler on fileUploader and, for local files, uploads them with a
 * FileUploadRequest. Both paths report back through onSendMessageSucceeded and
 * onSendMessageFailed, which hand task objects to the single-thread executor, so pending, success
 * and failure handling run one at a time in submission order. Fetch, delete and reaction calls go
 * straight to context.requestQueue.
 */
package app.chat.send

import android.webkit.MimeTypeMap
import app.async.ApiResult
import app.async.ExecutorUtils
import app.async.SendResult
import app.async.ThreadUtils
import app.async.JsonUtils.getBooleanOrDefault
import app.async.JsonUtils.getIntOrDefault
import app.async.JsonUtils.getJsonArray
import app.async.JsonUtils.getObjectListOrEmpty
import app.async.JsonUtils.getStringOrDefault
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.group.FeedChannel as GroupChannel2
import app.logging2.Logger2
import app.util2.getFileSize
import chat.listener.ParticipantCallback
import chat.listener.ChannelCallback
import chat.listener.ReactionCallback
import chat.listener.EventCallback
import chat.listener.ReadReceiptCallback
import chat.listener.StatusParticipantCallback
import chat.listener.ThrottledParticipantCallback
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import chat.message.FileMessage
import chat.message.MessageFactory
import chat.message.MessageFilter
import chat.message.SendingStatus
import chat.query.params.MessageListParams
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import socket.command.SendCommand
import app.chat.send.UserMessageCommand
import chat.send.UserMessageSender
import chat.send.UserMessageUpdateCommand
import exception.ApiException
import exception.InvalidRequestException
import exception.InvalidValueException
import request.FileUploadRequest
import request.MessageByIdRequest
import request.MessageListRequest
import request.MessageReactionRequest
import request.MessageSource
import request.ReactionUpdateRequest
import sdk.connection.SendbirdContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService

/**
 * autoResender is optional; when it is null, loadAutoResendRegisteredMessages, clearAll, flush and
 * close do nothing except log.
 */
class MessageSender(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
    val autoResender: ManageBookingNetworkDataSource?,
) : GroupMessageService {
    /**
     * Built from the same context and channelManager as this sender; both file paths enqueue their
     * result handler here before any upload request is issued.
     */
    val fileUploader = FileUploader(context, channelManager)

    /**
     * Shared single-thread executor that runs the pending-message, success and failure tasks; with
     * one thread, these tasks run one after another in the order they were submitted and never
     * overlap.
     */
    val executor: ExecutorService =
        ThreadUtils.createSingleThreadExecutor("msm-m")

    /**
     * Maps a multiple-files message requestId to the single-thread executor created for that
     * message; a ConcurrentHashMap allows entries to be added from whichever thread calls the
     * send.
     */
    val fileUploadExecutors = ConcurrentHashMap<String, ExecutorService>()

    /**
     * Generic in the handler type so that FileUploadCommand and MultipleFilesSendCommand can both
     * take it as a function reference. fromFallbackApi is passed through unchanged to
     * SendMessageTask.
     */
    fun <T> onSendMessageSucceeded(
        channel: BaseChannel,
        message: BaseMessage,
        fromFallbackApi: Boolean,
        handler: T,
    ) {
        // The status changes on the calling thread right away; the rest of the success handling
        // waits its turn on executor.
        message.sendingStatus = SendingStatus.SUCCEEDED
        ExecutorUtils.safeSubmit(executor, SendMessageTask(this, message, handler, channel, fromFallbackApi))
    }

    /**
     * Runs the full validateResend check first. On any failure the handler receives the exception
     * and the caller gets back its original message, with no pending copy created and nothing
     * sent.
     */
    override fun resendUserMessage(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        handler: ReadReceiptCallback,
    ): ChannelChangeInfo {
        validateResend(channel, message)?.let { e ->
            handler.onResult(null, e)
            return message
        }

        // Refreshes the sender's role from the channel's current operatorFilter value before the
        // message is sent again.
        message.sender?.role = channel.operatorFilter.value

        // Stored create params are reused only when the status is not from the server. Otherwise,
        // or when they are missing or are not UserMessageCreateParams, new params are built from
        // the message itself.
        val params = (if (message.sendingStatus.isFromServer) {
            null
        } else {
            message.createParams as? UserMessageCreateParams
        }) ?: UserMessageCreateParams(message)
        return sendUserMessageInternal(
            channel,
            params,
            message,
            handler
        )
    }

    /**
     * isOpenChannel is set from whether the channel is a GroupChannel2. The result arrives
     * asynchronously through CallbackHandler, which also receives the handler when it is null.
     */
    override fun deleteMessage(channel: BaseChannel, messageId: Long, handler: ChannelCallback?) {
        val request = MessageByIdRequest(
            channelUrl = channel.url,
            isOpenChannel = channel is GroupChannel2,
            messageId = messageId
        )
        context.requestQueue.sendRequestAsync(request, null, CallbackHandler(handler))
    }

    override fun sendFileMessage(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        handler: ParticipantCallback?,
    ): FileMessage? {
        // With no existing message passed, sendFileMessageInternal builds a new FileMessage from
        // params.
        return sendFileMessageInternal(channel, params, null, handler)
    }

    /**
     * Blocks the calling thread on get() until the request completes. A Failure result is rethrown
     * as its ApiException, and interruption or execution errors from get() propagate.
     */
    @Throws(ApiException::class, InterruptedException::class, ExecutionException::class)
    override fun fetchMessages(
        channel: BaseChannel,
        startingPoint: SendResult.Timestamp<String, Long>,
        params: MessageListParams,
        order: MessageSource,
        checkContinuous: Boolean,
        checkHasNext: Boolean,
    ): MessageBatch {
        val request = MessageListRequest(
            channel is GroupChannel2,
            channel.url,
            startingPoint,
            params,
            order,
            checkContinuous = checkContinuous,
            checkHasNext = checkHasNext
        )
        val response = context.requestQueue.sendRequest(request, null).get()
        return when (response) {
            is ApiResult.Success -> {
                val responseObject = response.value
                MessageBatch(
                    messages = responseObject.getObjectListOrEmpty("messages").mapNotNull {
                        MessageFactory.createFromJson(
                            context,
                            channelManager,
                            it,
                            channel.url,
                            channel.channelType
                        )
                    },
                    hasNext = if (checkHasNext) responseObject.getBooleanOrDefault("has_next", false) else null,
                    isContinuous = if (checkContinuous) responseObject.getBooleanOrDefault("is_continuous_messages", false) else null
                )
            }
            is ApiResult.Failure -> {
                throw response.exception
            }
        }
    }

    /**
     * Sends a multiple-files message held in a MessageFilter. It validates the message, params,
     * file count and file sizes, creates a pending copy, and runs the uploads on a dedicated
     * executor through MultipleFilesSendTask.
     */
    override fun deleteMessagesInChannel(
        channel: GroupChannel,
        message: MessageFilter,
        handler: EventCallback,
    ) {
        // Any positive messageId counts as already sent, so it is rejected before any other check.
        if (message.messageId > 0L) {
            Logger2.debug("Invalid arguments. Cannot resend a succeeded message.")
            handler.onResult(
                null,
                InvalidValueException("Cannot resend a succeeded multiple files message.")
            )
            return
        }

        message.sender?.role = channel.operatorFilter.value

        val mfmParams = message.messageCreateParams
        if (mfmParams == null) {
            // Without stored create params there is no file list to send, so the handler gets an
            // error and nothing is registered as pending.
            handler.onResult(null, InvalidValueException("Cannot send a message without params."))
            return
        }

        val uploadableFileCount = mfmParams.uploadableFileInfoList.size

        // The count must be at least 2 and at most multipleFilesMessageFileCountLimit, which is 30
        // when appInfo is null. With one file, or 31 files and no appInfo, the result is
        // InvalidValueException. Within that range, entries whose second() is null are skipped,
        // and the first file over uploadSizeLimit yields ApiException 800260. With no appInfo the
        // limit is Long.MAX_VALUE, so no file fails the size check.
        val exception: ApiException? =
            if (uploadableFileCount >= 2 &&
                mfmParams.uploadableFileInfoList.size <= (context.appInfo?.multipleFilesMessageFileCountLimit ?: 30)
            ) {
                val files = mfmParams.uploadableFileInfoList.mapNotNull { uploadableFileInfo ->
                    uploadableFileInfo.getFileUrlOrFile().second()
                }
                files.firstNotNullOfOrNull {
                    if (it.getFileSize() > (context.appInfo?.uploadSizeLimit ?: Long.MAX_VALUE)) {
                        ApiException("The size of all files must be less than or equal to `SendbirdChat.appInfo?.uploadSizeLimit`.", 800260)
                    } else {
                        null
                    }
                }
            } else {
                InvalidValueException("The number of params.uploadableFileInfoList must be greater than or equal to 2 and must be less than or equal to SendbirdChat.multipleFilesMessageFileCountLimit.")
            }

        if (exception != null) {
            handler.onResult(null, exception)
            return
        }

        val messageExtras = message.messageExtras
        // The pending copy is rebuilt from the message's JSON, with its extras copied over, status
        // PENDING and a fresh createdAt, so later changes go to a new object.
        val mfmPendingMessage = MessageFilter(
            message.context,
            message.channelManager,
            message.toJson(),
        ).apply {
            this.messageExtras.putAll(messageExtras)
            sendingStatus = SendingStatus.PENDING
            createdAt = System.currentTimeMillis()
        }
        // The message is registered as pending before the connection check, so a not-connected
        // failure still goes through the pending task and then the failure task on executor, in
        // that order.
        addPendingMessage(channel, mfmPendingMessage)

        if (context.currentUser == null) {
            val e = InvalidRequestException("Connection must be made before you send message.")
            onSendMessageFailed(channel, mfmPendingMessage, e, handler)
            return
        }

        // The handler is wrapped in SendResult.Timestamp, and this sender's success and failure
        // methods are passed as references.
        val mfmSendCommand = MultipleFilesSendCommand(
            channel,
            mfmPendingMessage,
            SendResult.Timestamp(handler),
            ::onSendMessageSucceeded,
            ::onSendMessageFailed,
        )

        val useFallbackApi = mfmParams.useFallbackApi
        // Unlike the single-file path, no message sender is given (null); completion is reported
        // through onFileMessageSent.
        val fileUploadResultHandler = FileUploader.FileUploadResultHandler(
            mfmSendCommand,
            useFallbackApi,
            null,
            mfmSendCommand::onFileMessageSent,
        )

        // The result handler is queued before the upload task starts, so it is already in place
        // when upload results arrive.
        fileUploader.enqueue(channel, fileUploadResultHandler)

        // Each multiple-files send gets its own thread, named from and keyed by its requestId, so
        // its uploads run apart from the shared executor.
        val executor = ThreadUtils.createSingleThreadExecutor("mfm_" + mfmPendingMessage.requestId)
        fileUploadExecutors[mfmPendingMessage.requestId] = executor

        // The task gets its own mutable copy of the file list and its starting size; it does not
        // receive the list held in params.
        val fileUploadTasks = mfmParams.uploadableFileInfoList.toMutableList()
        ExecutorUtils.safeExecute(
            executor,
            MultipleFilesSendTask(fileUploadTasks.size, fileUploadTasks, mfmPendingMessage, executor, this, fileUploadResultHandler, mfmSendCommand, mfmParams, channel, handler)
        )
    }

    override fun addReaction(
        channel: BaseChannel,
        message: BaseMessage,
        key: String,
        handler: ReactionCallback?,
    ) {
        // The current user's id is sent with the reaction key; the response goes to
        // CallbackResponseHandler with this sender and a handler that may be null.
        val request = MessageReactionRequest(
            isOpenChannel = channel is GroupChannel2,
            channelUrl = channel.url,
            messageId = message.messageId,
            reaction = key,
            userId = context.currentUserId
        )
        context.requestQueue.sendRequestAsync(request, null, CallbackResponseHandler(handler, this))
    }

    /**
     * Lighter than resendUserMessage: only a positive messageId is rejected (validateResend is not
     * called), and the pending message is not returned.
     */
    override fun retryUserMessage(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        handler: ReadReceiptCallback,
    ) {
        if (message.messageId > 0L) {
            Logger2.debug("Invalid arguments. Cannot resend a succeeded message.")
            handler.onResult(null, InvalidValueException("Cannot resend a succeeded user message."))
            return
        }

        message.sender?.role = channel.operatorFilter.value

        val params = (if (message.sendingStatus.isFromServer) {
            null
        } else {
            message.createParams as? UserMessageCreateParams
        }) ?: UserMessageCreateParams(message)
        sendUserMessageInternal(
            channel,
            params,
            message,
            handler
        )
    }

    /**
     * Loading is delegated to autoResender.
     */
    override fun loadAutoResendRegisteredMessages() {
        autoResender?.loadAutoResendRegisteredMessages()
    }

    /**
     * Only a positive messageId is rejected here; the other validateResend checks are not run
     * before the pending send.
     */
    override fun updateFileMessage(
        channel: BaseChannel,
        message: FileMessage,
        handler: ParticipantCallback,
    ) {
        if (message.messageId > 0L) {
            val e = InvalidValueException("Cannot resend a succeeded file message.")
            Logger2.warn(e.message)
            handler.onResult(null, e)
            return
        }
        sendFileMessageFromPending(channel, message, handler)
    }

    override fun prepareFileMessage(
        channel: BaseChannel,
        message: FileMessage,
        handler: ParticipantCallback?,
    ): FileMessage? {
        // Runs the full validateResend check; on failure the handler, if any, gets the error and
        // the original message is returned unsent.
        validateResend(channel, message)?.let { e ->
            handler?.onResult(null, e)
            return message
        }
        return sendFileMessageFromPending(channel, message, handler)
    }

    override fun deleteRequestMessage(
        channel: BaseChannel,
        message: BaseMessage,
        key: String,
        handler: ReactionCallback?,
    ) {
        // Built from the same channel kind, URL, message id, key and current user id as
        // addReaction, passed by position.
        val request = ReactionUpdateRequest(
            channel is GroupChannel2,
            channel.url,
            message.messageId,
            key,
            context.currentUserId
        )
        context.requestQueue.sendRequestAsync(request, null, CallbackResponseHandler(handler, this))
    }

    override fun updateUserMessage(
        channel: BaseChannel,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: ReadReceiptCallback,
    ) {
        // Updating needs a logged-in user; without one the handler gets InvalidRequestException
        // and no command is sent.
        if (context.currentUser == null) {
            val e = InvalidRequestException(message = "currentUser is not set when trying to update a user message.")
            Logger2.warn(e.message)
            handler.onResult(null, e)
            return
        }

        // The update goes through the command router, not the request queue; UpdateMessageCallback
        // receives the result together with the channel and handler.
        val command = UserMessageUpdateCommand(channel.url, messageId, params)
        channelManager.commandRouter.sendCommand(
            true, command, UpdateMessageCallback(
                command, channelManager, channel, handler
            )
        )
    }

    override fun clearAll() {
        // Clearing is delegated to autoResender.
        autoResender?.clearAll()
    }

    override fun flush() {
        // Delegates to autoResender.onDisconnected.
        autoResender?.onDisconnected()
    }

    /**
     * Sends a user message to the [channel].
     *
     * @param channel The channel to send the user message to.
     * @param params The message parameters to send.
     * @param handler The callback received when sending the user message is complete.
     */
    override fun sendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        handler: ReadReceiptCallback?,
    ): ChannelChangeInfo {
        // No existing message is passed, so a new pending user message is created from params.
        return sendUserMessageInternal(channel, params, null, handler)
    }

    override fun close() {
        // Delegates to autoResender.onConnected; the log records whether an autoResender exists.
        Logger2.debug("startAutoResender() called. auto resender exists: " + (autoResender != null))
        autoResender?.onConnected()
    }

    /**
     * Returns null when the message may be resent, else the first failing check in this order:
     * positive messageId, scheduled, not resendable, auto-resend registered in messageDataSource,
     * channel URL mismatch, sender differs from the current user. A null sender passes the last
     * check. Example: a resendable FAILED message from this channel, not registered, sent by
     * another user, gets "not the one the current user sent."
     */
    fun validateResend(channel: BaseChannel, message: BaseMessage): InvalidValueException? {
        var exception: InvalidValueException? = null
        if (message.messageId > 0L) {
            Logger2.warn("Invalid arguments. Cannot resend a succeeded message.")
            exception = InvalidValueException("Cannot resend a succeeded message.")
        } else if (message.scheduledInfo != null) {
            Logger2.warn("Invalid arguments. Cannot resend a scheduled message.")
            exception = InvalidValueException("Cannot resend a scheduled message.")
        } else if (!message.isResendable()) {
            // The error code is shown only for FAILED status; any other status reports 0.
            Logger2.warn("Invalid arguments. Cannot resend a failed message with status ${message.sendingStatus} and error code ${if (message.sendingStatus == SendingStatus.FAILED) message.errorCode else 0}")
            exception = InvalidValueException(
                "Cannot resend a failed message with " +
                        "status ${message.sendingStatus} and " +
                        "error code ${if (message.sendingStatus == SendingStatus.FAILED) message.errorCode else 0}"
            )
        } else {
            // The auto-resend check looks up the stored pending entry by channel URL and
            // requestId, not the message object itself.
            val autoResenderEntity = channelManager.messageDataSource.getPendingMessage(channel.url, message.requestId)
            if (autoResenderEntity != null && autoResenderEntity.autoResendRegistered) {
                Logger2.warn("Invalid arguments. Cannot resend an auto resend registered message.")
                exception = InvalidValueException("Cannot resend an auto resend registered message.")
            } else if (channel.url != message.channelUrl) {
                Logger2.warn("Invalid arguments. The message does not belong to this channel.")
                exception = InvalidValueException("The message does not belong to this channel.")
            } else {
                val sender = message.sender
                if (sender != null && sender.userId != context.currentUser?.userId) {
                    Logger2.warn("Invalid arguments. The message is not the one the current user sent.")
                    exception = InvalidValueException("The message is not the one the current user sent.")
                }
            }
        }
        return exception
    }

    /**
     * Creates a file message.
     *
     * @param channel The channel to send the file message to.
     * @param params The message parameters to send.
     */
    @Throws(ApiException::class)
    fun createFileMessage(channel: BaseChannel, params: FileMessageCreateParams): FileMessage {
        // In the branch without a File, missing name, mime type and size become empty, empty and
        // 0. In the File branch, a null or empty fileName becomes the file's name, a missing mime
        // type is looked up from the path's extension (empty if unknown), and a null or 0 size
        // becomes the file's size. Example: params naming only a file photo.jpg get fileName
        // "photo.jpg" and the jpg lookup result.
        when (val fileUrlOrFile = params.getFileUrlOrFile()) {
            is SendResult.Token -> {
                params.fileName = params.fileName.orEmpty()
                params.mimeType = params.mimeType.orEmpty()
                params.fileSize = params.fileSize ?: 0
            }
            is SendResult.Timestamp -> {
                val file = fileUrlOrFile.value
                params.fileName = params.fileName?.takeIf { it.isNotEmpty() } ?: file.name
                params.mimeType = params.mimeType.let { mimeType ->
                    if (mimeType.isNullOrEmpty()) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)).orEmpty()
                    } else {
                        mimeType
                    }
                }
                params.fileSize = params.fileSize?.takeIf { it != 0 } ?: file.getFileSize().toInt()
            }
        }
        return FileMessage(context, channelManager, channel, params)
    }

    /**
     * Reuses the message's stored create params when present, otherwise builds new ones from the
     * message.
     */
    fun sendFileMessageFromPending(
        channel: BaseChannel,
        message: FileMessage,
        handler: ParticipantCallback?,
    ): FileMessage? {
        message.sender?.role = channel.operatorFilter.value
        val params: FileMessageCreateParams = message.messageCreateParams?.also {
            message.fileUrl.length
        } ?: FileMessageCreateParams(message, null)

        // Needs a file or a fileUrl; without either the original message is returned, and the
        // error is reported only when a handler exists.
        if (params.file == null && params.fileUrl == null) {
            if (handler != null) {
                val e = InvalidValueException("At least one of file or fileUrl in FileMessageCreateParams should be set.")
                Logger2.warn(e.message)
                handler.onResult(null, e)
            }
            return message
        }
        return sendFileMessageInternal(channel, params, message, handler)
    }

    /**
     * Turns an upload response into a SendResult: Token with the uploaded file info on success,
     * Timestamp with the error on failure.
     */
    fun uploadFile(
        request: FileUploadRequest,
        result: ApiResult<JsonObject>,
    ): SendResult<UploadableFileUrlInfo, ApiException> {
        return when (result) {
            is ApiResult.Success -> {
                Logger2.debug("uploadFile: upload file succeeded [" + request.requestId + ']')
                val responseObject = result.value
                // Missing fields fall back to an empty url, file_size -1 and require_auth false;
                // fileName and mimeType come from the request, not the response.
                val fileUrl = responseObject.getStringOrDefault("url", "")
                val fileSize = responseObject.getIntOrDefault("file_size", -1)
                val thumbnails = responseObject.getJsonArray("thumbnails")
                val requireAuth = responseObject.getBooleanOrDefault("require_auth", false)
                val fileUrlInfo = UploadableFileUrlInfo(
                    fileUrl,
                    thumbnails,
                    requireAuth,
                    fileSize,
                    request.fileName,
                    request.mimeType
                )
                // Records that at least one upload has succeeded; the flag is only ever set to
                // true here.
                if (!context.hasUploadedFile) {
                    context.hasUploadedFile = true
                }
                SendResult.Token(fileUrlInfo)
            }
            is ApiResult.Failure -> {
                Logger2.debug("uploadFile: upload file failed [" + request.requestId + ']')
                val e = result.exception
                // Error 800120 while the network is flagged as disconnected becomes 800200,
                // keeping the original as its cause; other errors pass through unchanged.
                val apiException: ApiException = if (context.isNetworkDisconnected.get() && e.code == 800120) {
                    ApiException(800200, "Internet is not available before uploading a file.", result.exception)
                } else {
                    e
                }
                SendResult.Timestamp(apiException)
            }
        }
    }

    /**
     * Only PENDING messages not registered for auto-resend get a PendingMessageTask; all others
     * are skipped without a callback.
     */
    fun addPendingMessage(channel: BaseChannel, message: BaseMessage) {
        if (message.sendingStatus == SendingStatus.PENDING && !message.autoResendRegistered) {
            val pendingMessage = PendingMessageTask(this, channel, message)
            ExecutorUtils.safeSubmit(executor, pendingMessage)
        }
    }

    fun <T> onSendMessageFailed(
        channel: BaseChannel,
        message: BaseMessage,
        e: ApiException,
        handler: T,
    ) {
        Logger2.debug("channel: ${channel.url}, pendingMessage: (${message.requestId}, ${message.message}), exception: $e")
        // Failure handling is queued on the same executor, behind any pending task submitted
        // earlier for this message.
        val task = MessageSendTask(message, e, this, channel, handler)
        ExecutorUtils.safeSubmit(executor, task)
    }

    /**
     * Returns null when the file or URL check or message creation fails; otherwise it returns the
     * pending message at once, even when the send later fails.
     */
    fun sendFileMessageInternal(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        message: FileMessage?,
        handler: ParticipantCallback?,
    ): FileMessage? {
        try {
            // Called only for its validation; an ApiException here means the params hold no usable
            // file or URL.
            params.getFileUrlOrFile()
        } catch (e: ApiException) {
            Logger2.debug("onValidationFailed: exception: $e")
            // ReadReceiptCallback is checked first. Any other non-null handler gets the file result.
            if (handler is ReadReceiptCallback) {
                handler.onResult(null, e)
            } else if (handler != null) {
                handler.onResult(null, e)
            } else if (handler is EventCallback) {
                handler.onResult(null as MessageFilter?, e)
            } else {
                Logger2.warn("Failed validation for unsendable message from SDK: $handler")
            }
            return null
        }

        // A resend works on a JSON-rebuilt copy with its extras copied, status PENDING and a fresh
        // createdAt, leaving the caller's message unchanged.
        val fileMessage: FileMessage = if (message != null) {
            val messageExtras = message.messageExtras
            FileMessage(message.context, message.channelManager, message.toJson()).apply {
                this.messageExtras.putAll(messageExtras)
                sendingStatus = SendingStatus.PENDING
                createdAt = System.currentTimeMillis()
            }
        } else {
            // If creation fails, null is returned without calling the handler.
            try {
                createFileMessage(channel, params)
            } catch (e: ApiException) {
                return null
            }
        }

        // Registered as pending before the connection and upload-info checks, so each later
        // failure goes through onSendMessageFailed after the pending task.
        addPendingMessage(channel, fileMessage)
        if (context.currentUser == null) {
            val exception = InvalidRequestException(message = "Connection must be made before you send message.")
            onSendMessageFailed(channel, fileMessage, exception, handler)
            return fileMessage
        }

        val uploadableFileInfo = try {
            params.getOrCreateUploadableFileInfo()
        } catch (e: ApiException) {
            onSendMessageFailed(channel, fileMessage, e, handler)
            return fileMessage
        }

        val fileUploadCommand = FileUploadCommand(
            channel,
            fileMessage,
            uploadableFileInfo,
            handler,
            ::onSendMessageSucceeded,
            ::onSendMessageFailed,
        )

        // Unlike the multiple-files path, a message sender built by
        // SendCommand.createFileMessageSender is handed to the result handler.
        val useFallbackApi = params.useFallbackApi
        val fileUploadResultHandler = FileUploader.FileUploadResultHandler(
            fileUploadCommand,
            useFallbackApi,
            SendCommand.createFileMessageSender(fileUploadCommand, params),
            fileUploadCommand::onFileMessageSent,
        )

        fileUploader.enqueue(channel, fileUploadResultHandler)

        // Only a local File needs an upload request here; otherwise nothing more is started in
        // this method and the queued handler carries the send.
        if (uploadableFileInfo.getFileUrlOrFile() is SendResult.Timestamp<*, *>) {
            // A ChannelResponseRouter is created only for ThrottledParticipantCallback and
            // StatusParticipantCallback handlers; for other handlers the upload request gets none.
            val router = when (handler) {
                is ThrottledParticipantCallback,
                is StatusParticipantCallback -> ChannelResponseRouter(0, this, handler)

                else -> null
            }
            val requestId = fileMessage.requestId
            @Suppress("UNCHECKED_CAST")
            val file = (uploadableFileInfo.getFileUrlOrFile() as SendResult.Timestamp<String, File>).value
            val fileName = params.fileName
            val mimeType = params.mimeType
            val thumbnailSizes = params.thumbnailSizes
            val channelUrl = channel.url
            val requestCallback = FileUploadCallback(fileMessage, fileUploadCommand, fileUploadResultHandler, params, this, channel, handler)
            // A size failure is fed into the same callback as an upload result, so it takes the
            // same error path as a failed upload.
            val error = validateFileSize(file)
            if (error != null) {
                requestCallback.onFileUploaded(SendResult.Timestamp(error))
            } else {
                val request = FileUploadRequest(
                    requestId = requestId,
                    file = file,
                    fileName = fileName,
                    mimeType = mimeType,
                    thumbnailSizes = thumbnailSizes,
                    channelUrl = channelUrl,
                    uploadHandler = router
                )
                // The request and this sender travel with the callback in ResultForwarder, so the
                // response can be matched to its request.
                context.requestQueue.sendRequestAsync(request, null, ResultForwarder(requestCallback, this, request))
            }
        }
        return fileMessage
    }

    /**
     * Sends or resends a user message and returns the pending message immediately, before the
     * server responds. A resend clones the message with status PENDING and a fresh createdAt,
     * while a new send builds one from params.
     */
    fun sendUserMessageInternal(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        message: ChannelChangeInfo?,
        handler: ReadReceiptCallback?,
    ): ChannelChangeInfo {
        val userMessage: ChannelChangeInfo = if (message != null) {
            (BaseMessage.clone(message) as ChannelChangeInfo).apply {
                sendingStatus = SendingStatus.PENDING
                createdAt = System.currentTimeMillis()
            }
        } else {
            ChannelChangeInfo(context, channelManager, channel, params)
        }

        addPendingMessage(channel, userMessage)
        if (context.currentUser == null) {
            onSendMessageFailed(channel, userMessage, InvalidRequestException(message = "Connection must be made before you send message."), handler)
            return userMessage
        }

        // The fallback sender exists only when params ask for the fallback API; otherwise the
        // command gets null.
        val sendbirdPlatformFallbackApiSender = if (params.useFallbackApi) {
            UserMessageSender(context, channel, userMessage, params)
        } else {
            null
        }
        val command = UserMessageCommand(
            requestId = userMessage.requestId,
            parentMessageId = params.parentMessageId,
            channelUrl = channel.url,
            message = params.message,
            data = params.data,
            customType = params.customType,
            mentionType = params.mentionType,
            mentionedMessageTemplate = params.mentionedMessageTemplate,
            mentionedUserIds = params.mentionedUserIds,
            pushNotificationDeliveryOption = params.pushNotificationDeliveryOption,
            metaArrays = params.metaArrays,
            translationTargetLanguages = params.translationTargetLanguages,
            appleCriticalAlertOptions = params.appleCriticalAlertOptions,
            pollId = params.pollId,
            replyToChannel = params.replyToChannel,
            isPinnedMessage = params.isPinnedMessage,
            sendbirdPlatformFallbackApiSender = sendbirdPlatformFallbackApiSender
        )
        // The result callback gets the command, the channel, this sender, the handler and the
        // pending message so it can settle that message.
        channelManager.commandRouter.sendCommand(
            true,
            command,
            SendCommandResultCallback(command, channelManager, channel, this, channel, handler, userMessage)
        )
        return userMessage
    }

    /**
     * Checks in order: the file must exist (else 800110), appInfo must be set (else
     * InvalidRequestException), and the length must not exceed uploadSizeLimit (else 800260).
     * Example: with a limit of 100 bytes, a 100-byte file passes and a 101-byte file fails.
     */
    fun validateFileSize(file: File): ApiException? {
        var error: ApiException? = null
        if (!file.exists()) {
            error = ApiException("File does not exist at path ${file.absolutePath}.", 800110)
        } else {
            val appInfo = context.appInfo
            if (appInfo == null) {
                error = InvalidRequestException(
                    message = "appInfo is not set when checked before trying to upload a file message."
                )
                Logger2.warn(error.message)
            } else {
                if (appInfo.uploadSizeLimit < file.length()) {
                    error = ApiException(
                        "Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.",
                        800260
                    )
                }
            }
        }
        return error
    }
}
