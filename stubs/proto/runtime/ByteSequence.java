package proto.runtime;

/** Stand-in for the protobuf runtime's immutable byte string under its short name: only the empty one, {@code EMPTY}, is called. */
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence();

    private ByteSequence() {
    }
}
