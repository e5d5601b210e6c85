/*
 * Extendable protobuf message with an optional int32 version (field 1, default 6), repeated
 * ConfigEntry entries (field 2) and repeated int32 codes (field 31), plus extension fields and
 * unknown bytes. The static parser calls the stream constructor. That constructor accepts codes
 * either one value per tag or as a packed run. writeTo always writes codes one value per tag.
 * Builder.readFrom merges parse results into a builder, which shares immutable lists until it must
 * append and tracks whether version was set. build rejects the message if any entry or extension
 * is not initialized. Size and initialization results are memoized.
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
import proto.runtime.Parser;
import proto.runtime.UninitializedMessageException;

public final class ConfigMessage extends GeneratedMessage.ExtendableMessage<ConfigMessage> {
    /**
     * Built with the int constructor and filled in by the static block; its version is 6 without
     * the presence bit, so it serializes to nothing.
     */
    public static final ConfigMessage defaultInstance;
    public static final Parser parser = new Parser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ConfigMessage(input, extensionRegistry);
        }
    };
    public List<Integer> codes;
    public List<ConfigEntry> entries;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public final ByteString unknownFields;
    /**
     * Holds 6 when the field is absent; bit 1 of bitField0_ tells whether it was present, and only
     * then is it written or counted in the size.
     */
    public int version;
    /**
     * Only bit 1 is used in a built message: it marks version as present.
     */
    public int bitField0_;

    static {
        // The int constructor leaves both lists null; they must be assigned here before the
        // instance is used.
        ConfigMessage configMessage = new ConfigMessage(0);
        defaultInstance = configMessage;
        configMessage.version = 6;
        configMessage.entries = Collections.emptyList();
        configMessage.codes = Collections.emptyList();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public ConfigMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.version = 6;
        this.entries = Collections.emptyList();
        this.codes = Collections.emptyList();
        // Bits 2 and 4 record that entries and codes were replaced by private ArrayLists that may
        // be appended to.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFieldsOutput = new ByteString.Output();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.version = input.readInt32();
                    } else if (tag == 18) {
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.entries = new ArrayList<>();
                            mutable_bitField0_ |= 2;
                        }
                        this.entries.add((ConfigEntry) input.readMessage(ConfigEntry.parser, extensionRegistry));
                    } else if (tag == 248) {
                        if ((mutable_bitField0_ & 4) != 4) {
                            this.codes = new ArrayList<>();
                            mutable_bitField0_ |= 4;
                        }
                        this.codes.add(Integer.valueOf(input.readInt32()));
                    } else if (tag == 250) {
                        // Packed form of field 31
                        int length = input.readInt32();
                        // pushLimit keeps the reads inside the packed payload, and popLimit
                        // afterwards restores the outer limit.
                        int limit = input.pushLimit(length);
                        // A list is created only for a non-empty payload. If unpacked codes came
                        // first, the values go into the same list: 5 unpacked, then a packed [7,
                        // 8], gives [5, 7, 8].
                        if ((mutable_bitField0_ & 4) != 4 && input.getBytesUntilLimit() > 0) {
                            this.codes = new ArrayList<>();
                            mutable_bitField0_ |= 4;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.codes.add(Integer.valueOf(input.readInt32()));
                        }
                        input.popLimit(limit);
                    } else if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException ex) {
                    ex.unfinishedMessage = this;
                    throw ex;
                } catch (IOException ex2) {
                    InvalidProtocolBufferException ex3 = new InvalidProtocolBufferException(ex2.getMessage());
                    ex3.unfinishedMessage = this;
                    throw ex3;
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 2) == 2) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.codes = Collections.unmodifiableList(this.codes);
                }
                try {
                    output.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                // Extensions are frozen on the failure path too, so the unfinished message
                // attached to the exception is in its final state.
                makeExtensionsImmutable();
                throw th;
            }
        }
        if ((mutable_bitField0_ & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
        }
        if ((mutable_bitField0_ & 4) == 4) {
            this.codes = Collections.unmodifiableList(this.codes);
        }
        try {
            output.flush();
        } catch (IOException e2) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
    }

    public ConfigMessage(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Only unknown fields are copied here; buildPartial assigns version, the lists and the
        // presence bit afterwards.
        this.unknownFields = builder.unknownFields;
    }

    /**
     * The int argument is ignored; this constructor only builds the default instance.
     */
    public ConfigMessage(int i) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    // Always fails
    public ConfigMessage() {
        throw null;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The result is unused; the call fills the memoized sizes of this message and its entries
        // before writing.
        getSerializedSize();
        GeneratedMessage.ExtendableMessage.ExtensionWriter extensionWriter = new GeneratedMessage.ExtendableMessage.ExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            // Version is written only when present, so a message that never set it does not write
            // the default 6, while an explicitly set 6 is written.
            output.writeInt32(1, this.version);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            output.writeMessage(2, this.entries.get(i));
        }
        for (int i2 = 0; i2 < this.codes.size(); i2++) {
            // Codes are written one tag per value, even when they were read packed; the size
            // computation counts them the same way.
            output.writeInt32(31, this.codes.get(i2).intValue());
        }
        // Extension fields go after the regular fields and before the unknown bytes.
        extensionWriter.writeUntil(19000, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeInt32Size(1, this.version);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(2, this.entries.get(i));
        }
        int dataSize = 0;
        for (int i2 = 0; i2 < this.codes.size(); i2++) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag(this.codes.get(i2).intValue());
        }
        // Each code tag is 248, above 127, so its varint takes two bytes. Example: no version, no
        // entries, codes [1, 300] give 1 + 2 = 3 data bytes plus 4 tag bytes, 7 in all before
        // extensions and unknown bytes.
        int size3 = size2 + dataSize + (this.codes.size() * 2) + extensionsSerializedSize();
        int dataSize2 = size3 + this.unknownFields.size();
        this.memoizedSerializedSize = dataSize2;
        return dataSize2;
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
        // Only entries and extensions can make the message uninitialized; version and codes never
        // do.
        for (int i = 0; i < this.entries.size(); i++) {
            if (!this.entries.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public static final class Builder extends GeneratedMessage.ExtendableBuilder {
        /**
         * Bit 1 means version was set; bits 2 and 4 mean entries and codes are private mutable
         * lists that this builder may append to.
         */
        public int bitField0_;
        /**
         * Starts at 6, matching the message default, so an unset version builds to the same value.
         */
        public int version = 6;
        public List<ConfigEntry> entries = Collections.emptyList();
        public List<Integer> codes = Collections.emptyList();

        @Override
        public final MessageLite build() {
            ConfigMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw new UninitializedMessageException();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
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
            mergeFrom((ConfigMessage) message);
            return this;
        }

        public final ConfigMessage buildPartial() {
            ConfigMessage result = new ConfigMessage(this);
            // Only the version presence bit moves to the result; the list bits describe this
            // builder's ownership and do not carry over.
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            // Copied even when unset; the result then holds 6, and its presence bit decides
            // whether it is written.
            result.version = this.version;
            // Freezing and clearing the bit lets the result share the list; a later merge into
            // this builder copies it first, so the built message does not change.
            if ((this.bitField0_ & 2) == 2) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField0_ &= -3;
            }
            result.entries = this.entries;
            if ((this.bitField0_ & 4) == 4) {
                this.codes = Collections.unmodifiableList(this.codes);
                this.bitField0_ &= -5;
            }
            result.codes = this.codes;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public final void mergeFrom(ConfigMessage other) {
            if (other == ConfigMessage.defaultInstance) {
                return;
            }
            // An absent version in other leaves this builder's version and presence bit as they
            // were.
            if ((other.bitField0_ & 1) == 1) {
                int otherVersion = other.version;
                this.bitField0_ |= 1;
                this.version = otherVersion;
            }
            if (!other.entries.isEmpty()) {
                if (this.entries.isEmpty()) {
                    // An empty builder takes other's list by reference and clears bit 2, so the
                    // next append copies the list instead of changing other.
                    this.entries = other.entries;
                    this.bitField0_ &= -3;
                } else {
                    if ((this.bitField0_ & 2) != 2) {
                        this.entries = new ArrayList<>(this.entries);
                        this.bitField0_ |= 2;
                    }
                    this.entries.addAll(other.entries);
                }
            }
            if (!other.codes.isEmpty()) {
                if (this.codes.isEmpty()) {
                    // Same sharing rule for codes: merging [1] into an empty builder shares it,
                    // and merging [2] afterwards copies it to [1, 2] and leaves the first message
                    // unchanged.
                    this.codes = other.codes;
                    this.bitField0_ &= -5;
                } else {
                    if ((this.bitField0_ & 4) != 4) {
                        this.codes = new ArrayList<>(this.codes);
                        this.bitField0_ |= 4;
                    }
                    this.codes.addAll(other.codes);
                }
            }
            // Extensions are merged before unknown bytes are appended in merge order.
            mergeExtensionFields(other);
            unknownFields = unknownFields.concat(other.unknownFields);
        }

        public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ConfigMessage partialMessage = null;
            ConfigMessage parsedMessage;
            try {
                try {
                    // A partial parse: entries that are not initialized are not rejected here.
                    parsedMessage = (ConfigMessage) ConfigMessage.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partialMessage = (ConfigMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure
                if (partialMessage != null) {
                    mergeFrom(partialMessage);
                }
                throw th;
            }
            // On success the parsed fields are merged in: version replaces, lists append.
            mergeFrom(parsedMessage);
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }
    }
}
