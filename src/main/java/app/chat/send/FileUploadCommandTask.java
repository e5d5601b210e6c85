/*
 * Builds a file-upload request from a SendCommand and its first file info. It sends the request
 * through the context's request queue and blocks on the returned future. A success response
 * becomes a FILE command result carrying the response JSON as text. A failure response rethrows
 * its exception, and any exception while sending or waiting becomes an ApiException with code 0.
 */
package app.chat.send;

import app.async.ApiResult;
import app.command.CommandType;
import exception.ApiException;
import chat.message.MentionType;
import app.message.MentionedUsers;
import app.message.PushOption;
import chat.send.FileCommandResult;
import socket.command.SendCommand;
import com.sendbird.android.internal.message.UploadableFileUrlInfo;
import com.sendbird.android.message.MessageMetaArray;
import request.FileUploadRequest;
import sdk.connection.SendbirdContext;
import socket.command.CommandSupplier;
import socket.command.ReceiveCommand;

import java.util.List;

public final class FileUploadCommandTask implements CommandSupplier {
    public final /* synthetic */ SendCommand val$command;
    public final /* synthetic */ boolean val$expectResponse;
    public final /* synthetic */ MessageSendOwner this$0;

    public FileUploadCommandTask(MessageSendOwner messageSendOwner, SendCommand sendCommand, boolean z) {
        this.this$0 = messageSendOwner;
        this.val$command = sendCommand;
        this.val$expectResponse = z;
    }

    @Override // socket.command.CommandSupplier
    public final ReceiveCommand supply() throws ApiException {
        ApiResult fileMessage;
        MessageSendOwner this$0 = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        SendCommand command = this.val$command;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(command, "$command");
        SendbirdContext sendbirdContext = this$0.context;
        // A fresh request id is made on each supply() and used both inside the request and as the
        // key passed to send.
        String str = sendbirdContext.newRequestId();
        UploadableFileUrlInfo fileUrlInfo = (UploadableFileUrlInfo) Uk.x_2.N(command.fileInfos);
        // A file size of -1 is replaced by the command's fallback size. For example, -1 with a
        // fallback of 2048 sends 2048, while 500 is sent as 500.
        int fileSize = fileUrlInfo.getFileSize() == -1 ? command.fallbackFileSize : fileUrlInfo.getFileSize();
        String fileUrl = fileUrlInfo.getFileUrl();
        String fileName = fileUrlInfo.getFileName();
        String fileType = fileUrlInfo.getFileType();
        com.google.gson.l_2 thumbnails = fileUrlInfo.getThumbnails();
        boolean requireAuth = fileUrlInfo.getRequireAuth();
        boolean z = command.isSilent;
        boolean z2 = command.isAutoSave;
        boolean z3 = this.val$expectResponse;
        String str2 = command.channelUrl;
        long j = command.createdAt;
        String message = command.message;
        String data = command.data;
        String customType = command.customType;
        String extraInfo = command.extraInfo;
        MentionType mentionType = command.mentionType;
        List<String> mentionedUserIds = command.mentionedUserIds;
        MentionedUsers mentionedUsers = command.mentionedUsers;
        List<MessageMetaArray> msgMetaArrays = command.metaArrays;
        PushOption pushOption = command.pushOption;
        // The whole file info list is sent in addition to the single file's fields taken above.
        List<UploadableFileUrlInfo> fileInfos = command.fileInfos;
        Long l = command.parentMessageId;
        FileUploadRequest fileUploadRequest = new FileUploadRequest(z3, str2, j, message, data, fileUrl, fileName, fileSize, fileType, customType, extraInfo, thumbnails, requireAuth, mentionType, mentionedUserIds, mentionedUsers, msgMetaArrays, pushOption, z, z2, fileInfos, l, str);
        try {
            // get() blocks this thread until the response arrives; any exception from send or get
            // is caught below and rethrown as ApiException.
            Object obj = sendbirdContext.requestQueue.getSender().send(fileUploadRequest, str).get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "context.requestQueue.sen\u2026 request.requestId).get()");
            fileMessage = (ApiResult) obj;
        } catch (Exception e) {
            throw new ApiException(0, e);
        }
        // The success value's string form is the command payload.
        if (fileMessage instanceof ApiResult.Success) {
            String string = ((com.google.gson.r_2) ((ApiResult.Success) fileMessage).value).toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "response.value.toString()");
            return new FileCommandResult(CommandType.FILE, string, true);
        }
        if (fileMessage instanceof ApiResult.Failure) {
            throw ((ApiResult.Failure) fileMessage).exception;
        }
        // Reached only for a result that is neither Success nor Failure.
        throw new Tk.o_2(0);
    }
}
