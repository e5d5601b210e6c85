/*
 * Base for builders paired with an AbstractMessage type; each subclass must supply clone returning
 * a builder.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
    @Override
    public abstract AbstractMessageBuilder clone();
}
