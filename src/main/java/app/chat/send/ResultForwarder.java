/*
 * Bridges an HTTP response callback to a file-upload callback. When the JSON response arrives, the
 * sender turns the request and the raw ApiResult into an upload outcome, which is handed straight
 * to the listener.
 */
package app.chat.send;

import app.async.ApiResult;
import net.zalvilix.ResponseCallback;
import request.FileUploadRequest;

public final class ResultForwarder implements ResponseCallback<com.google.gson.JsonObject> {
    public final FileUploadCallback listener;
    public final MessageSender sender;
    public final FileUploadRequest params;

    public ResultForwarder(FileUploadCallback fileUploadResultHandler, MessageSender messageSender, FileUploadRequest params) {
        this.listener = fileUploadResultHandler;
        this.sender = messageSender;
        this.params = params;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        FileUploadCallback fileUploadResultHandler = this.listener;
        MessageSender messageSender = this.sender;
        FileUploadRequest params = this.params;
        // This runs on whichever thread invokes onResponse.
        fileUploadResultHandler.onFileUploaded(messageSender.uploadFile(params, apiResult));
    }
}
