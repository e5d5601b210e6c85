package app.chat.send;

import app.async.ApiResult;
import net.zalvilix.ResponseCallback;
import request.UploadRequest;

/**
 * Callback that turns a raw upload response into the sender's upload result and passes it on.
 */
public final class ResultForwarder implements ResponseCallback {
    public final MessageSender.FileUploadResultHandler listener;
    public final MessageSender sender;
    public final UploadRequest params;

    public ResultForwarder(MessageSender.FileUploadResultHandler fileUploadResultHandler, MessageSender messageSender, UploadRequest params) {
        this.listener = fileUploadResultHandler;
        this.sender = messageSender;
        this.params = params;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        MessageSender.FileUploadResultHandler fileUploadResultHandler = this.listener;
        MessageSender messageSender = this.sender;
        UploadRequest params = this.params;
        // The result is built from the original request and the response, so the handler sees
        // both.
        fileUploadResultHandler.onResult(messageSender.buildUploadResult(params, apiResult));
    }
}
