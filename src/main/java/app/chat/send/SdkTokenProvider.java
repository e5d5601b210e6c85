/*
 * Supplies the SDK id by reading it from the message sender's context on every call, so nothing is
 * cached here.
 */
package app.chat.send;

import sdk.SdkIdSource;

public final class SdkTokenProvider implements SdkIdSource {
    public final MessageSender sender;

    public SdkTokenProvider(MessageSender messageSender) {
        this.sender = messageSender;
    }

    @Override
    public final String getSdkId() {
        MessageSender messageSender = this.sender;
        return messageSender.context.getSdkId();
    }
}
