/*
 * Protobuf message with one repeated field, field 1, holding ConfigItem messages, plus any unknown
 * fields, which are kept as raw bytes. Parsing goes through the static parser into the stream
 * constructor. Builder.readFrom merges the parsed or partially parsed result into a builder. The
 * builder joins item lists, sharing immutable lists until it has to append, and build rejects
 * messages whose items are not initialized. The serialized size and the initialization result are
 * computed once and memoized, so a message must not change after they are read.
 */
package app.proto.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.runtime.AbstractMessageLite;
import proto.runtime.ByteString;
import proto.runtime.CodedInputStream;
import proto.runtime.CodedOutputStream;
import proto.runtime.ExtensionRegistryLite;
import proto.runtime.GeneratedMessage;
import proto.runtime.InvalidProtocolBufferException;
import proto.runtime.MessageLite;
import proto.runtime.MessageLiteOrBuilder;
import proto.runtime.Parser;
import proto.runtime.UninitializedMessageException;

public final class ConfigListMessage extends GeneratedMessage implements MessageLiteOrBuilder {
    /**
     * Shared empty message; the static block gives it an empty item list, and Builder.mergeFrom
     * skips it by identity.
     */
    public static final ConfigListMessage defaultInstance;
    public static final Parser parser = new Parser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // The result is not checked with isInitialized here; only Builder.build does that.
            return new ConfigListMessage(input, extensionRegistry);
        }
    };
    /**
     * Three states: -1 means not yet computed, 0 means not initialized, 1 means initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not computed yet; any other value is returned as is by getSerializedSize.
     */
    public int memoizedSerializedSize;
    /**
     * Bytes of fields this message does not recognize, written back unchanged after the items by
     * writeTo.
     */
    public final ByteString unknownFields;
    public List<ConfigItem> items;

    static {
        ConfigListMessage configListMessage = new ConfigListMessage();
        defaultInstance = configListMessage;
        configListMessage.items = Collections.emptyList();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public ConfigListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        // Bit 1 records that items was replaced by a private ArrayList that this constructor may
        // append to.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFieldsOutput = new ByteString.Output();
        // Fields skipped by skipField are copied into this output, and the bytes become
        // unknownFields when parsing ends.
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 means the end of the input has been reached.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        this.items.add((ConfigItem) input.readMessage(ConfigItem.parser, extensionRegistry));
                    } else if (!input.skipField(tag, output)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException ex) {
                    // The partly built message travels with the exception so that Builder.readFrom
                    // can merge what was read.
                    ex.unfinishedMessage = this;
                    throw ex;
                } catch (IOException ex2) {
                    // Other I/O errors are converted, so callers only see
                    // InvalidProtocolBufferException, still carrying the partial message.
                    InvalidProtocolBufferException ex3 = new InvalidProtocolBufferException(ex2.getMessage());
                    ex3.unfinishedMessage = this;
                    throw ex3;
                }
            } catch (Throwable th) {
                // On failure the list is still frozen and unknownFields still set, so the
                // unfinished message has the same shape as a finished one.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    output.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                throw th;
            }
        }
        // Wrapped only if this constructor created the list; otherwise items is still the
        // immutable empty list.
        if ((mutable_bitField0_ & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            output.flush();
        } catch (IOException e2) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
    }

    public ConfigListMessage(Builder builder) {
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Only unknown fields come from the builder here; buildPartial assigns items afterwards.
        this.unknownFields = builder.unknownFields;
    }

    public ConfigListMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The result is unused; the call fills the memoized sizes of this message and, through
        // computeMessageSize, of its items before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // Each item costs its tag, a varint length and its body: an item whose body is 3 bytes
            // adds 1 + 1 + 3 = 5, so two such items give 10 plus the unknown bytes.
            size2 += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        int dataSize = size2 + this.unknownFields.size();
        this.memoizedSerializedSize = dataSize;
        return dataSize;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Initialized only when every item is; an empty list is initialized.
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public static final class Builder extends GeneratedMessage.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 1 set means items is a mutable ArrayList owned by this builder; cleared means the
         * list may be shared with a built message and must be copied before appending.
         */
        public int bitField0_;
        public List<ConfigItem> items = Collections.emptyList();

        @Override
        public final MessageLite build() {
            ConfigListMessage result = buildPartial();
            // Throws UninitializedMessageException when any item fails isInitialized.
            if (result.isInitialized()) {
                return result;
            }
            throw new UninitializedMessageException();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            // buildPartial freezes this builder's list first, so the clone and the original share
            // it until one of them appends and copies.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final GeneratedMessage.Builder cloneBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final GeneratedMessage.Builder mergeFromMessage(GeneratedMessage message) {
            mergeFrom((ConfigListMessage) message);
            return this;
        }

        public final ConfigListMessage buildPartial() {
            ConfigListMessage result = new ConfigListMessage(this);
            // Freezing and clearing bit 1 lets the result and the builder share one list; a later
            // merge into this builder copies it before appending, so the built message does not
            // change.
            if ((this.bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ &= -2;
            }
            result.items = this.items;
            return result;
        }

        public final void mergeFrom(ConfigListMessage other) {
            // Merging the default instance would add nothing, since its list and unknown fields
            // are empty.
            if (other == ConfigListMessage.defaultInstance) {
                return;
            }
            if (!other.items.isEmpty()) {
                // An empty builder takes the other list by reference and clears bit 1. Example:
                // merging A=[x] shares A's list; merging B=[y] then copies it to a new ArrayList
                // and appends, giving [x, y] while A keeps [x].
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0_ |= 1;
                    }
                    this.items.addAll(other.items);
                }
            }
            // Unknown fields are joined in merge order, after any bytes already held.
            unknownFields = unknownFields.concat(other.unknownFields);
        }

        public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ConfigListMessage partialMessage = null;
            ConfigListMessage parsedMessage;
            try {
                try {
                    // A partial parse: missing nested fields are not reported here.
                    parsedMessage = (ConfigListMessage) ConfigListMessage.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partialMessage = (ConfigListMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure
                if (partialMessage != null) {
                    mergeFrom(partialMessage);
                }
                throw th;
            }
            // On success the parsed items are appended to this builder's items through mergeFrom.
            mergeFrom(parsedMessage);
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }
    }
}
