package proto.runtime;

/** Stand-in for the protobuf runtime's byte string under the second short name the files use, where one is added to a string list. */
public final class ByteElement {
    public final ByteSequence bytes;

    public ByteElement(ByteSequence bytes) {
        this.bytes = bytes;
    }
}
